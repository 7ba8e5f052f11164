/*
 * Gathers MotionWidget entries into scopes. disposeEntry null-checks each entry through getClass,
 * verifies it with DeclarationChecks and then appends it. replaceEntry always throws an
 * IllegalStateException naming the owner's containing declaration and both entries.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects scopes and rejects conflicting ones.
 */
public final class ScopeResolver extends UtilityHelpers {

    public LazyMemberScope owner;

    public ArrayList scopes;
    
    @Override
    public final void disposeEntry(final MotionWidget packageFragment) {
        packageFragment.getClass();
        DeclarationChecks.verify(packageFragment, null);
        scopes.add(packageFragment);
    }

    @Override
    public final void replaceEntry(final MotionWidget first, final MotionWidget second) {
        second.getClass();
        throw new IllegalStateException("Conflict in scope of " + owner.containingDeclaration + ": " + first + " vs " + second);
    }
}
