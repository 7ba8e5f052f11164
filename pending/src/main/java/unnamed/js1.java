/*
 * n returns the map obtained by reading holder f through g[0], the one property reference built in
 * the static block.
 */
package unnamed;

import java.util.Map;

public final class js1 extends as1 {
    public static final rz1[] g;
    public ca2 f;

    static {
        n73 property = new n73(js1.class, "allValueArguments", "getAllValueArguments()Ljava/util/Map;", 0);
        g = new rz1[]{bg3.a.f(property)};
    }

    @Override // unnamed.as1
    public final Map n() {
        return (Map) d22.w(this.f, g[0]);
    }

    public js1(ul1 context, ve3 source, p91 name) {
        super(context, source, name);
    }
}
