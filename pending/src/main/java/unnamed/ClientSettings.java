/*
 * Builds fixed client settings from an account, requested scopes, a calling package and options.
 * The constructor replaces null scopes with an empty set and null options with
 * ClientOptions.DEFAULT. The stored scopes are a read-only copy, while the account is readable
 * only through getAccount.
 */
package unnamed;

import android.accounts.Account;
import android.view.View;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class ClientSettings {
   public final Set scopes;
   @Nullable
   private final Account account;
   public final String callingPackage;
   public final ClientOptions options;
   @Nullable
   private final View anchorView;

   public ClientSettings(Account account, Set requestedScopes, String packageName, String callingPackage, ClientOptions clientOptions) {
      this.account = account;
      Set scopeSet;
      // A null scope set is stored as an empty set, so scopes is never null.
      if (requestedScopes == null) {
         scopeSet = Collections.emptySet();
      } else {
         scopeSet = Collections.unmodifiableSet(requestedScopes);
      }

      // optionalApis is empty here, so its iterator at 84 has nothing to return.
      Map optionalApis = (Map) Collections.emptyMap();
      this.anchorView = null;
      this.callingPackage = callingPackage;
      if (clientOptions == null) {
         clientOptions = ClientOptions.DEFAULT;
      }

      this.options = clientOptions;
      // Copying into a new HashSet means later changes to the caller's set do not show up in
      // scopes.
      Set allScopes = new HashSet(scopeSet);
      Iterator iterator = optionalApis.values().iterator();
      if (!iterator.hasNext()) {
         this.scopes = Collections.unmodifiableSet(allScopes);
      } else {
         // Any element in optionalApis would end the constructor with the exception that
         // ConstantNames.unexpectedElement returns.
         throw ConstantNames.unexpectedElement(iterator);
      }
   }

   public final Account getAccount() {
      return this.account;
   }
}
