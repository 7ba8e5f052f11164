/*
 * Parses JSON text into an action log, optionally wrapped together with an errorInfo array, lets
 * callers edit it in place by path, and serializes it back. A path is a list of keys, and a key
 * ending in "[]" names an array whose elements are each visited in turn. invalidate, remove and
 * replace each walk the path recursively and copy the list at each level, so the caller's list is
 * never changed. invalidate sets the invalidated flag on the first match; remove deletes the array
 * elements that matchesValue accepts; replace overwrites values that already have the expected
 * type. String checks treat the literal as a regular expression that must match the whole value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ModifiableActionLog {

  /** ActionLogのインスタンス  */
  public Object actionLog =  null;

  /** ErrorInfoのインスタンス */
  public Object errorInfo =  null;

  /** 無効化の条件に一致したか */
  public boolean invalidated = false;

  /**
   * Set to 4 by the JSON constructor; the empty constructor leaves it at 0.
   */
  public int logType;

  /**
   * コンストラクタ
   * JSONテキストからインスタンスを作成する
   *
   *
   * @param jsonText JSONテキスト
   * @throws JSONException JSONテキストが不正な場合
   *
   */
  public ModifiableActionLog(String jsonText) throws JSONException {
    super();
    logType = 4;
    try {
      JSONObject responseJson = new JSONObject(jsonText);
      // optJSONArray gives null when "errorInfo" is absent or is not an array, and the input is
      // then read as a bare action log.
      errorInfo = responseJson.optJSONArray("errorInfo");
      if (errorInfo != null) {
        // With errorInfo present, "actionLog" is required: getJSONObject throws JSONException if
        // it is missing, and the catch below logs that exception and rethrows it.
        actionLog = responseJson.getJSONObject("actionLog");
      } else {
        // Without errorInfo the whole object is the action log, e.g. {"a":1} gives actionLog
        // {"a":1} and errorInfo null.
        actionLog = responseJson;
      }
    } catch (JSONException e) {
      Logger2.DEFAULT.error("yi2", "Cannot create ModifiableActionLog. content is invalid format." + e);
      throw e;
    }
  }

  /**
   * このインスタンスをJSON文字列に変換する.
   *
   * @return JSON文字列
   */
  public String toJsonString() {
    // Expects actionLog to hold the object set by the JSON constructor; the empty constructor
    // leaves it null.
    JSONObject json = (JSONObject) actionLog;
    JSONArray errorInfoJson = (JSONArray) errorInfo;
    // A wrapped input is written back in the same shape, with "actionLog" and "errorInfo" keys;
    // otherwise only the action log is written.
    if (errorInfoJson != null) {
      final JSONObject responseJson = new JSONObject();
      try {
        responseJson.put("actionLog", json);
        responseJson.put("errorInfo", errorInfoJson);
      } catch (JSONException e) {
        // Gives null instead of a string if the wrapper cannot be built.
        return null;
      }
      json = responseJson;
    }
    return json.toString();
  }

  /**
   * ActionLogを無効にする.
   * <br> 判定対象が文字列の場合、判定値を正規表現とみなして評価する.
   *
   * @param json <code>org.json</code>でデコードしたインスタンス
   * @param matches このインスタンスが無効の条件として使うパス
   * @param typeInfo 判定対象の値の型（{@link StringUtils2#typeName}参照）
   * @param value 判定対象の値
   * @return 条件に一致した場合 true
   */
  public boolean invalidate(JSONObject json, ArrayList<String> matches, int typeInfo, String value) {
    // 配列を作る(パラメーターと別のインスタンス)
    ArrayList<String> targets = new ArrayList<>(matches);
    // matches must hold at least one key, because get(0) throws on an empty list.
    final String target = targets.get(0);
    // A single remaining key is the leaf and is compared here; a longer path descends one level
    // and recurses.
    if (1 == targets.size()) {
      // 最終パス
      if (!target.endsWith("[]")) {
        // 配列でない
        switch (StringUtils2.ordinal(typeInfo)) {
          case 2 :
            // long: NULL　或いは存在しない
            final Long targetLong = ClassFinder.toLong(json.opt(target));
            // value must be a decimal long, because Long.parseLong throws NumberFormatException
            // otherwise and that exception reaches the caller.
            if ((targetLong == null) || (targetLong.longValue() != Long.parseLong(value))) {
              LogUtils.logByLevel("Invalidate operation do not match. \"", target, "\" is not long", this);
              return false;
            }
            this.invalidated = true;
            return true;
          case 1 :
            // integer: NULL　或いは存在しない　或いは整数数値でない
            Object obj = json.opt(target);
            // Only a value held as an Integer can match, so a Long stored in the JSON gives no
            // match even when it is numerically equal.
            final Integer targetInt = obj instanceof Integer ? (Integer) obj : null;
            if ((targetInt == null) || (targetInt.intValue() != Integer.parseInt(value))) {
              LogUtils.logByLevel("Invalidate operation do not match. \"", target, "\" is not integer", this);
              return false;
            }
            this.invalidated = true;
            return true;
          case 0 :
            // 文字列と断定できるので、正規表現で評価する
            final String jstring = ClassFinder.getString(target, json);
            // Pattern.matches needs the whole string to match, e.g. the value "ab.*" matches
            // "abc", but "b" does not.
            if ((jstring == null) || !Pattern.matches(value, jstring)) {
              LogUtils.logByLevel("Invalidate operation do not match. \"", target, "\" is not string", this);
              return false;
            }
            this.invalidated = true;
            return true;
          default :
            // An unknown type code is logged and gives false without touching the flag.
            Logger2.DEFAULT.warn("yi2", "Invalidate operation failed. Invalid type : ".concat(StringUtils2.typeName(typeInfo)));
              return false;
        }
      } else {
        // 配列だった
        final String targetName = target.substring(0, target.lastIndexOf("[]"));
        final JSONArray targetArray = json.optJSONArray(targetName);
        if (targetArray == null) {
          // 存在しない
          LogUtils.logByLevel("Invalidate operation do not match. Array named \"", targetName, "\" is not included in ActionLog", this);
          return false;
        }
        switch (StringUtils2.ordinal(typeInfo)) {
          case 5:
            // 実際のArrayは何か
            if (!ClassFinder.isArrayOf("long", targetArray)) {
              LogUtils.logByLevel("Invalidate operation do not match. \"", targetName, "\" is not long array", this);
              return false;
            }
            // Returns true at the first element equal to value; if no element is equal, the result
            // is false and the flag stays unchanged.
            for (int idx = 0; idx < targetArray.length(); idx++) {
              final Long longVal = ClassFinder.toLong(targetArray.opt(idx));
              if (longVal == null) {
                // 内部エラー
                Logger2.DEFAULT.error("yi2", "Internal error : This case is impossible because it has already been checked by JsonUtils.isLongArray()");
                continue;
              }
              // value is parsed again for each element, so a malformed value throws at the first
              // element that is reached.
              if (longVal.longValue() == Long.parseLong(value)) {
                this.invalidated = true;
                return true;
              }
            }
            return false;
          case 4:
            // 実際のArrayは何か
            if (!ClassFinder.isArrayOf("integer", targetArray)) {
              LogUtils.logByLevel("Invalidate operation do not match. \"", targetName, "\" is not integer array", this);
              return false;
            }
            for (int idx = 0; idx < targetArray.length(); idx++) {
              Object obj = targetArray.opt(idx);
              final Integer intVal = obj instanceof Integer ? (Integer) obj : null;
              if (intVal == null) {
                // 内部エラー
                Logger2.DEFAULT.error("yi2", "Internal error : This case is impossible because it has already been checked by JsonUtils.isIntegerArray()");
                continue;
              }
              if (intVal.intValue() == Integer.parseInt(value)) {
                this.invalidated = true;
                return true;
              }
            }
            return false;
          case 3:
            // 実際のArrayは何か
            if (!ClassFinder.isArrayOf("string", targetArray)) {
              LogUtils.logByLevel("Invalidate operation do not match. \"", targetName, "\" is not string array", this);
              return false;
            }
            for (int idx = 0; idx < targetArray.length(); idx++) {
              Object obj = targetArray.opt(idx);
              final String string = obj instanceof String ? (String) obj : null;
              if (string == null) {
                // 内部エラー
                Logger2.DEFAULT.error("yi2", "Internal error : This case is impossible because it has already been checked by JsonUtils.isStringArray()");
                continue;
              }
              // Each element is tested as a whole-string regex match, and the first hit ends the
              // scan.
              if (Pattern.matches(value, string)) {
                this.invalidated = true;
                return true;
              }
            }
            return false;
          default:
            Logger2.DEFAULT.warn("yi2", "Invalidate operation failed. Invalid type : ".concat(StringUtils2.typeName(typeInfo)));
            return false;
        }
      }
    } else {
      // 途中パス
      if (!target.endsWith("[]")) {
        // 配列でない
        JSONObject targetJson = json.optJSONObject(target);
        // optJSONObject gives null for a missing key or for a null or primitive value, so the walk
        // stops here without a match.
        if (targetJson == null) {
          // 存在しないか、NULL,プリミティブ
          LogUtils.logByLevel("Invalidate operation do not match. \"", target, "\" is not included in ActionLog", this);
          return false;
        }
        // Removes the used key from the local copy only; the caller's list keeps it.
        targets.remove(0);
        return this.invalidate(targetJson, targets, typeInfo, value);
      } else {
        // 配列だった
        final String targetName = target.substring(0, target.lastIndexOf("[]"));
        JSONArray targetJson = json.optJSONArray(targetName);
        if (targetJson == null) {
          // 存在しない
          LogUtils.logByLevel("Invalidate operation do not match. Array named \"", targetName, "\" is not included in ActionLog", this);
          return false;
        }
        // The shortened path is shared by every element, and because each recursive call copies it
        // first, each element sees the same remaining keys.
        targets.remove(0);for (int idx = 0 ; idx < targetJson.length(); idx++) {
          JSONObject inner = targetJson.optJSONObject(idx);
          // An element that is not an object ends the whole scan with false, even if a later
          // element would have matched.
          if(inner == null) {
            // 配下の要素が JSONObjectでない
            LogUtils.sendLog("Invalidate operation failed. \"", targetName, "\" element is not JSONObject", Logger2.DEFAULT, "yi2");
            return false;
          }
          // Stops at the first element whose subtree matches; the deeper call has already set
          // invalidated.
          if (this.invalidate(inner, targets, typeInfo, value)) {
            return true;
          }
        }
        return false;
      }
    }
  }

  /**
   * 判定対象となる値の評価をする
   * @param value 判定対象の値
   * @param matches 判定対象までの残りのパス
   * @param typeInfo 判定値の型
   * @param literal 判定値
   * @return 評価の結果
   */
  public boolean matchesValue(Object value, ArrayList<String> matches, int typeInfo, String literal) {
    // A null value, e.g. the result of opt on a missing key, never matches.
    if(value == null) {
      return false;
    }

    // 配列を作る(パラメーターと別のインスタンス)
    final ArrayList<String> matchesList = new ArrayList<>(matches);
    // An empty path means value itself is the leaf to compare with literal.
    if (0 == matchesList.size()) {
      // 判定値
      switch (StringUtils2.ordinal(typeInfo)) {
        case 2:
          // long: 内部値が整数でなければ false
          if (value instanceof Integer || value instanceof Long) {
            final long longVal;
            final long typeVal;
            // A literal that is not numeric is logged and gives false here, instead of throwing.
            try {
              longVal = Long.parseLong(literal);
              typeVal = ClassFinder.toLong(value);
            } catch (NumberFormatException e) {
              // 数値への変換ができない
              LogUtils.sendLog("Remove operation failed. \"", literal, "\" is not long value.", Logger2.DEFAULT, "yi2");
              return false;
            }
            return longVal == typeVal ? true : false;
          }
          return false;
        case 1:
          // integer: 内部値が Integer でなければ false
          if (value instanceof Integer) {
            final int intLiteral;
            final int intVal;
            try {
              intLiteral = Integer.parseInt(literal);
              intVal = (Integer) value;
            } catch (NumberFormatException e) {
              // 数値への変換ができない
              LogUtils.sendLog("Remove operation failed. \"", literal, "\" is not integer value.", Logger2.DEFAULT, "yi2");
              return false;
            }
            return intLiteral == intVal ? true : false;
          }
          return false;
        case 0:
          // 文字列と断定できるので、正規表現で評価する
          return value instanceof String ? Pattern.matches(literal, (String) value) : false;
        default:
          Logger2.DEFAULT.warn("yi2", "Remove operation failed. Illegal inner value type(\"" + StringUtils2.typeName(typeInfo) + "\").");
          return false;
      }
    } else {
      // With keys still to follow, value must be an object so the walk can descend; arrays and
      // primitives stop here.
      if (!(value instanceof JSONObject)) {
        // インナー値はJSONObjectでなければならない
        Logger2.DEFAULT.warn("yi2", "Remove operation failed. Illegal inner type.");
        return false;
      }
      final String target = matchesList.get(0);
      if (!target.endsWith("[]")) {
        // JSONオブジェクト
        matchesList.remove(0);
        // Recurses on the child, which may be null and then gives false; a match falls through to
        // the final return of true.
        if (!this.matchesValue(((JSONObject) value).opt(target), matchesList, typeInfo, literal)) {
          return false;
        }
      } else {
        // JSON配列
        final String targetName = target.substring(0, target.lastIndexOf("[]"));
        JSONArray targetJson = ((JSONObject) value).optJSONArray(targetName);
        if (targetJson == null) {
          // 存在しない
          LogUtils.logByLevel("Remove operation do not match. Array named \"", targetName, "\" is not included in ActionLog", this);
          return false;
        }
        matchesList.remove(0);
        // 判定値が無いと最後の要素についてのマッチングとなるので、型を読み替える
        if (matchesList.size() == 0) {
          switch (StringUtils2.ordinal(typeInfo)) {
            case 5:
              typeInfo = 3;
              break;
            case 4:
              typeInfo = 2;
              break;
            case 3:
              typeInfo = 1;
              break;
            default:
              break;
          }
        }
        // Any matching element makes the whole value match; an element that cannot be read is
        // logged and skipped.
        for (int idx = 0 ; idx < targetJson.length(); idx++) {
          try {
            if (this.matchesValue(targetJson.get(idx), matchesList, typeInfo, literal)) {
              return true;
            }
          } catch (JSONException e) {
            // Not anticipate
            Logger2.DEFAULT.error("yi2", "Failed to get JSONArray element", e);
          }
        }
        return false;
      }

    }
    // Reached only after a matching descent through a plain object key.
    return true;
  }

  /**
   * ActionLogからサブリクエストを削除する
   * <br> 判定対象が文字列の場合、判定値を正規表現とみなして評価する.
   *
   * @param json <code>org.json</code>でデコードしたインスタンス
   * @param matches このインスタンスが無効の条件として使うパス
   * @param valuePath 判定値のパス
   * @param typeInfo 判定対象の値の型（{@link StringUtils2#typeName}参照）
   * @param literal 判定対象の値
   */
  public void remove(JSONObject json, ArrayList<String> matches, ParamType valuePath, int typeInfo, String literal) {
    // 配列を作る(パラメーターと別のインスタンス)
    final ArrayList<String> matchesList = new ArrayList<>(matches);
    // matches must not be empty, because get(0) throws on an empty list.
    final String target = matchesList.get(0);
    if (1 == matchesList.size()) {
      // 最終パス
      final String targetName = target.substring(0, target.lastIndexOf("[]"));
      final JSONArray targetArray = json.optJSONArray(targetName);
      if (targetArray == null) {
        // 存在しない
        LogUtils.logByLevel("Remove operation do not match. Array named \"", targetName, "\" is not included in ActionLog", this);
        return;
      }
      // 配列をマッチングする
      // 判定値が無いと最後の要素についてのマッチングとなるので、型を読み替える
      ArrayList<String> valuesList = valuePath.path;
      // valuePath.path is the path inside each element to the compared value; an empty path
      // means the element itself is compared.
      if (valuesList.size() == 0) {
        switch (StringUtils2.ordinal(typeInfo)) {
          case 5:
            typeInfo = 3;
            break;
          case 4:
            typeInfo = 2;
            break;
          case 3:
            typeInfo = 1;
            break;
          default:
            break;
        }
      }
      JSONArray editArray = null;
      try {
        // オリジナルを壊さないようにコピーを使う
        editArray = new JSONArray(targetArray.toString());
      } catch (JSONException e) {
        // No anticipate
        Logger2.DEFAULT.warn("yi2", "Failed to create JSONArray");
        return;
      }
      // Walks backward so that each removal from editArray leaves the lower indexes still to be
      // visited aligned with targetArray, e.g. removing 3 and then 1 from [a,b,c,d] leaves [a,c].
      for (int idx = targetArray.length() - 1; idx >= 0; idx--) {
        try {
          if (this.matchesValue(targetArray.get(idx), valuesList, typeInfo, literal)) {
            editArray.remove(idx);
          }
        } catch (JSONException e) {
          // Not anticipate
          Logger2.DEFAULT.error("yi2", "Failed to get JSONArray element", e);
          // A failed read ends the whole removal before anything is swapped in, so json keeps its
          // original array.
          return;
        }
      }
      // 配列を除去できた場合は元の配列を編集した配列と交換する
      if (editArray.length() != targetArray.length()) {
        try {
          json.put(targetName, editArray);
        } catch (JSONException e) {
          // Not anticipate
          LogUtils.sendLog("Remove operation failed. Cannot overwrite \"", targetName, "\"", Logger2.DEFAULT, "yi2");
        }
      }
    } else {
      // 途中パス
      if (!target.endsWith("[]")) {
        JSONObject targetJson = json.optJSONObject(target);
        if (targetJson == null) {
          LogUtils.logByLevel("Remove operation do not match. \"", target, "\" is not included in ActionLog", this);
          return;
        }
        matchesList.remove(0);
        // Continues with the child object and the shortened path; a missing child was already
        // logged above and ends the call.
        this.remove(targetJson, matchesList, valuePath, typeInfo, literal);
      } else {
        // 配列
        final String targetName = target.substring(0, target.lastIndexOf("[]"));
        JSONArray targetJson = json.optJSONArray(targetName);
        if (targetJson == null) {
          // 存在しない
          LogUtils.logByLevel("Remove operation do not match. Array named \"", targetName, "\" is not included in ActionLog", this);
          return;
        }
        matchesList.remove(0);
        // Each object element is filtered in turn; a non-object element stops the walk, but
        // elements before it stay edited.
        for (int idx = 0 ; idx < targetJson.length(); idx++) {
          JSONObject inner = targetJson.optJSONObject(idx);
          if (inner == null) {
            LogUtils.sendLog("Remove operation failed. \"", targetName, "\" element is not JSONObject", Logger2.DEFAULT, "yi2");
            return;
          }
          this.remove(inner, matchesList, valuePath, typeInfo, literal);
        }
      }
    }
    return;
  }

  /**
   * ActionLogのSubrequestの値を上書きする
   *
   * @param json <code>org.json</code>でデコードしたインスタンス
   * @param matches このインスタンスが無効の条件として使うパス
   * @param typeInfo 判定対象の値の型（{@link StringUtils2#typeName}参照）
   * @param literal 判定対象の値
   */
  public void replace(JSONObject json, ArrayList<String> matches, int typeInfo, String literal) {
    // 配列を作る(パラメーターと別のインスタンス)
    final ArrayList<String> targets = new ArrayList<>(matches);
    final String target = targets.get(0);
    if (1 == targets.size()) {
      // 最終パス
      if (target.endsWith("[]")) {
        // 配列
        final String targetName = target.substring(0, target.lastIndexOf("[]"));
        JSONArray targetJson = json.optJSONArray(targetName);
        if (targetJson == null) {
          // 存在しない
          LogUtils.logByLevel("Replace operation do not match. Array named \"", targetName, "\" is not included in ActionLog", this);
          return;
        }
        // 配列はそのままで、全ての要素を判定値と置き換える
        JSONArray replacedArray = new JSONArray();
        switch (StringUtils2.ordinal(typeInfo)) {
          case 5:
            // 実際のArrayは何か
            if (!ClassFinder.isArrayOf("long", json.opt(targetName))) {
              LogUtils.logByLevel("Replace operation do not match. \"", targetName, "\" is not long array", this);
              return;
            }
            Long value;
            try {
              // If the literal cannot be parsed, this is logged and the array is left untouched.
              value = Long.valueOf(literal);
            } catch (NumberFormatException e) {
              LogUtils.sendLog("Replace operation failed. Value(\"", literal, "\") is not number", Logger2.DEFAULT, "yi2");
              return;
            }
            for (int index = 0; index < targetJson.length(); index++) {
              replacedArray.put(value);
            }
            try {
              json.put(targetName, replacedArray);
            } catch (JSONException e) {
              // No anticipate
              Logger2.DEFAULT.error("yi2", StringUtils2.concat("Replace operation failed. Cannot replace \"", targetName, "\""), e);
            }
            return;
          case 4:
            // 実際のArrayは何か
            if (!ClassFinder.isArrayOf("integer", json.opt(targetName))) {
              LogUtils.logByLevel("Replace operation do not match. \"", targetName, "\" is not integer array", this);
              return;
            }
            Integer value2;
            try {
              value2 = Integer.valueOf(literal);
            } catch (NumberFormatException e) {
              LogUtils.sendLog("Replace operation failed. Value(\"", literal, "\") is not number", Logger2.DEFAULT, "yi2");
              return;
            }
            for (int index = 0; index < targetJson.length(); index++) {
              replacedArray.put(value2);
            }
            try {
              json.put(targetName, replacedArray);
            } catch (JSONException e) {
              // No anticipate
              Logger2.DEFAULT.error("yi2", StringUtils2.concat("Replace operation failed. Cannot replace \"", targetName, "\""), e);
            }
            return;
          case 3:
            // 実際のArrayは何か
            if (!ClassFinder.isArrayOf("string", json.opt(targetName))) {
              LogUtils.logByLevel("Replace operation do not match. \"", targetName, "\" is not string array", this);
              return;
            }
            // Strings are stored as given; replace applies no regex.
            for (int index = 0; index < targetJson.length(); index++) {
              replacedArray.put(literal);
            }
            try {
              json.put(targetName, replacedArray);
            } catch (JSONException e) {
              // No anticipate
              Logger2.DEFAULT.error("yi2", StringUtils2.concat("Replace operation failed. Cannot replace \"", targetName, "\""), e);
            }
            return;
          default:
            // No anticipate
            Logger2.DEFAULT.warn("yi2", "Replace operation failed. Invalid type : ".concat(StringUtils2.typeName(typeInfo)));
            return;
        }
      } else {
        // JSONObject
        switch (StringUtils2.ordinal(typeInfo)) {
          case 2:
            Object jobj = json.opt(target);
            // Accepts an Integer or Long current value, and the new value is always stored as a
            // Long.
            if (!(jobj instanceof Integer) && !(jobj instanceof Long)) {
              // NULL 或いは存在しない 或いは長整数数値でない
              LogUtils.logByLevel("Replace operation do not match. \"", target, "\" is not long", this);
              return;
            }
            try {
              // A parse failure is caught and logged, and the old value stays in place.
              json.put(target, Long.parseLong(literal));
            } catch (NumberFormatException e) {
              LogUtils.sendLog("Replace operation failed. Value(\"", literal, "\") is not number", Logger2.DEFAULT, "yi2");
              return;
            } catch (JSONException e) {
              // No anticipate
              Logger2.DEFAULT.error("yi2", StringUtils2.concat("Replace operation failed. Cannot replace \"", target, "\""), e);
            }
            return;
          case 1:
            // NULL　或いは存在しない　或いは整数数値でない
            if (!(json.opt(target) instanceof Integer)) {
              LogUtils.logByLevel("Replace operation do not match. \"", target, "\" is not integer", this);
              return;
            }
            try {
              json.put(target, Integer.parseInt(literal));
            } catch (NumberFormatException e) {
              LogUtils.sendLog("Replace operation failed. Value(\"", literal, "\") is not number", Logger2.DEFAULT, "yi2");
              return;
            } catch (JSONException e) {
              // No anticipate
              Logger2.DEFAULT.error("yi2", StringUtils2.concat("Replace operation failed. Cannot replace \"", target, "\""), e);
            }
            return;
          case 0:
            // NULL　或いは存在しない 或いは文字列型でない
            if (!(json.opt(target) instanceof String)) {
              LogUtils.logByLevel("Replace operation do not match. \"", target, "\" is not string", this);
              return;
            }
            try {
              json.put(target, literal);
            } catch (JSONException e) {
              // No anticipate
              Logger2.DEFAULT.error("yi2", StringUtils2.concat("Replace operation failed. Cannot replace \"", target, "\""), e);
            }
            return;
          default:
            // No anticipate
            Logger2.DEFAULT.warn("yi2", "Replace operation failed. Invalid type : ".concat(StringUtils2.typeName(typeInfo)));
            return;
        }
      }
    } else {
      // 途中パス
      if (target.endsWith("[]")) {
        // 配列
        final String targetName = target.substring(0, target.lastIndexOf("[]"));
        JSONArray targetJson = json.optJSONArray(targetName);
        if (targetJson == null) {
          // 存在しない
          LogUtils.logByLevel("Replace operation do not match. Array named \"", targetName, "\"  is not included in ActionLog", this);
          return;
        }
        // Each object element is rewritten in turn; a non-object element stops the loop, and
        // elements before it stay replaced.
        targets.remove(0);for (int idx = 0 ; idx < targetJson.length(); idx++) {
          JSONObject inner = targetJson.optJSONObject(idx);
          if (inner == null) {
            LogUtils.sendLog("Replace operation failed. \"", targetName, "\" element is not JSONObject", Logger2.DEFAULT, "yi2");
            return;
          }
          this.replace(inner, targets, typeInfo, literal);
       }
      } else {
        // JSONObject
        JSONObject targetJson = json.optJSONObject(target);
        // optJSONObject gives null for a missing key or for a null or primitive value, so nothing
        // below it is replaced.
        if(targetJson == null) {
          // 存在しないか、NULL,プリミティブ
          LogUtils.logByLevel("Replace operation do not match. \"", target, "\"  is not included in ActionLog", this);
          return;
        }
        targets.remove(0);
        this.replace(targetJson, targets, typeInfo, literal);
      }
    }
  }

  /**
   * 空のインスタンスを作成する
   */
  public ModifiableActionLog() {}

}
