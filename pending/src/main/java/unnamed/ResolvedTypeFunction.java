/*
 * Each case reads context.l as a vn0 of shared lookup objects, so context must be set before b is
 * called. Cases 0 and 1 take an int id and turn it into an h50 through g52.u with codecContext.b.
 * Case 0 returns the u50 resolved by one of two routes chosen by the id's c flag. Case 1 returns a
 * result only when c is false and the result is a uo0, and returns null otherwise. Any other
 * caseId casts element to a k93 and passes it, with codecContext.d, to d22.C.
 */
package unnamed;

import java.util.Set;

/**
 * Function object whose behaviour is selected by {@link #caseId}.
 */
public final class ResolvedTypeFunction implements gc1
{
    public gu0 context;
    public final int caseId;

    public ResolvedTypeFunction(int caseId)
    {
        this.caseId = caseId;
    }

    @Override
    public final Object b(Object element)
    {
        uo0 typeAlias = null;
        gu0 c = this.context;

        switch (this.caseId)
        {
            case 0:
            {
                int typeId = ((Number)element).intValue();
                vn0 codecContext = (vn0)c.l;
                h50 classIdHolder = g52.u((cv2)codecContext.b, typeId);
                boolean local = classIdHolder.c;
                un0 codecBinding = (un0)codecContext.a;
                u50 result;

                // When c is true the id goes to the g50 held in codecBinding.t; otherwise p44.B
                // resolves it against the module in codecBinding.b.
                if (local)
                {
                    g50 requestDispatcher = (g50)codecBinding.t;

                    Set set = g50.c;
                    result = requestDispatcher.a(classIdHolder, null);
                }
                else
                {
                    result = p44.B((bj2)codecBinding.b, classIdHolder);
                }

                return result;
            }
            case 1:
            {
                int typeId = ((Number)element).intValue();
                vn0 codecContext = (vn0)c.l;
                h50 classIdHolder = g52.u((cv2)codecContext.b, typeId);

                // Ids with c set skip resolution entirely and return null.
                if (!classIdHolder.c)
                {
                    bj2 module = (bj2)((un0)codecContext.a).b;
                    module.getClass();
                    u50 result = p44.B(module, classIdHolder);
                    if (result instanceof uo0)
                    {
                        typeAlias = (uo0)result;
                    }
                }

                return typeAlias;
            }
            default:
            {
                k93 value = (k93) element;
                // getClass throws NullPointerException for a null element before d22.C is reached.
                value.getClass();

                vn0 codecContext = (vn0)c.l;
                return d22.C(value, (hm2) codecContext.d);
            }
        }
    }
}
