/*
 * An InputFilter that keeps as much of the typed text as fits the whole field within maxBytes
 * UTF-8 bytes. For each code point it measures prefix + accepted text + new code point + suffix
 * and stops at the first that goes over. Following InputFilter rules, null keeps the input as
 * typed and any other return value replaces it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 用于在输入框中限制 UTF-8 编码字符串的字节数长度
 * 当输入框中的内容超过指定的字节限制时，它会阻止输入或截断超出的部分
 * 适用于在输入框中过滤多字节字符（如中文、日文等）的输入限制。
 */
public final class Utf8LengthFilter implements InputFilter {
    public final int maxBytes;  // 最大限制的 UTF-8 字节数

    /**
     * 最大字节数的构造
     *
     * @param maxBytes 最大允许的 UTF-8 字节数
     */
    public Utf8LengthFilter(int maxBytes) {
        Charset charset = StandardCharsets.UTF_8;
        // 设置最大字节数
        this.maxBytes = maxBytes;
    }

    // 基于输入更新过滤器
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source, as in a deletion, is always let through unchanged.
        if (source != null && source.length() != 0) {
            // 用户实际输入的字符串
            String newInputSequence = source.subSequence(start, end).toString();
            // 输入框当前已经存在的内容
            String existingSequence = dest.toString();
            // 要插入的位置之前的字符串
            String prefix = existingSequence.substring(0, dstart);
            // 要插入的位置之后的字符串
            String suffix = existingSequence.substring(dend);
            // 可以接受的输入部分
            StringBuilder finalSequence = new StringBuilder();

            // 按码点逐个追加用户输入，直到整体超出字节限制
            int charLength;
            // Stepping by code point keeps surrogate pairs whole, so a 4-byte emoji is either
            // fully accepted or left out.
            for(int index = 0; index < newInputSequence.length(); index += charLength) {
                // 获取当前码点
                int codePoint = newInputSequence.codePointAt(index);
                // 码点长度
                charLength = Character.charCount(codePoint);
                // 码点字符串
                String newString = new String(Character.toChars(codePoint));
                // 新字符串
                String newFinalString = prefix + finalSequence + newString + suffix;
                // 检查字节数是否超限
                if(newFinalString.getBytes(StandardCharsets.UTF_8).length > this.maxBytes) {
                    // Example: with maxBytes 10 and the field holding "abcdef" (6 bytes), typing
                    // "中文" accepts 中 at 9 bytes, but 文 would make 12, so the loop stops here.
                    break;
                }
                finalSequence.append(newString);
            }

            // 处理最终字符串
            if(finalSequence.length() == 0) {
                // 一个字符都放不下：纯插入时返回空字符串，替换时保留原有内容
                if(dstart == dend) {
                    // The input is dropped entirely when nothing fits.
                    return "";
                } else {
                    return dest.subSequence(dstart, dend);
                }
            } else if(finalSequence.length() == newInputSequence.length()) {
                // null tells the framework to insert the source unchanged.
                return null;
            } else {
                // finalSequence.length() counts chars, so source is cut on the same boundary as
                // the accepted code points.
                return source.subSequence(start, start + finalSequence.length());
            }
        } else {
            return null;
        }
    }
}
