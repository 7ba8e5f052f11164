package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * コンストラクタを呼び出す{@link MemberCaller}。
 */
public final class ConstructorExecutable extends MemberCaller {
    // モード
    public final int mode;


    /**
     * 値を設定し生成する。
     *
     * @param  member          {@link Constructor}のメンバー
     * @param  ownerType       型
     * @param  ownerRawType    型の生データ
     * @param  parameterTypes  型のリスト
     * @param  mode            モード
     */
    public ConstructorExecutable(final Member member, final Type ownerType,
                                 final Class ownerRawType, final Type[] parameterTypes,
                                 final int mode) {
        super(member, ownerType, ownerRawType, parameterTypes);
        this.mode = mode;
    }


    /**
     * 引数を検査し、コンストラクタを呼び出す。
     *
     * @param     klassArray  引数の配列
     * @throws    IllegalAccessException      コンストラクタにアクセスできない場合。
     * @throws    InstantiationException     インスタンスを生成できない場合。
     * @throws    InvocationTargetException  コンストラクタが例外をスローした場合。
     * @return    {@link Constructor#newInstance(Object...)}
     */
    @Override
    public Object call(final Object[] klassArray) throws IllegalAccessException,
            InstantiationException, InvocationTargetException {

        // Mode 0 checks the caller's arguments and then appends one trailing null, so the
        // constructor receives klassArray.length + 1 arguments.
        switch (this.mode) {
            case 0: {
                checkArguments(klassArray);
                // 引数の末尾に null を追加して呼び出す
                ListAccumulator accumulator = new ListAccumulator(2);
                accumulator.addAll(klassArray);
                accumulator.add(null);
                ArrayList items = accumulator.items;
                return ((Constructor) this.member).newInstance(items.toArray(new Object[items.size()]));
            }
            default:
                checkArguments(klassArray);
                // newInstance gets a copy, so the caller's array is not handed to the constructor.
                return ((Constructor) this.member).newInstance(Arrays.copyOf(klassArray, klassArray.length));
        }
    }

}
