package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The activity result contract a fragment registers its launchers with, chosen by kind: kind 1
 * asks for runtime permissions (input: the permission names, result: a map of name to granted),
 * kind 3 starts an IntentSender, such as a MediaStore write or delete request (input: an
 * IntentSenderRequest, result: the ActivityResult).
 */
public final class HandlerContract extends ActivityResultContract<Object, Object> {

    public final int kind;

    private final ActivityResultContract contract;

    public HandlerContract(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                contract = new ActivityResultContracts.RequestMultiplePermissions();
                break;
            case 3:
                contract = new ActivityResultContracts.StartIntentSenderForResult();
                break;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
