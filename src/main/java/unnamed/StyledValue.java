/*
 * Wraps an int whose meaning depends on unitType, and formats it for display, maps it to another
 * code, and unpacks its top three bytes. The same object also receives token callbacks. On a token
 * it submits a privacy-agreement request, and on failure it logs and clears
 * CnPolicyManager.requestInProgress.
 */
package unnamed;

import android.graphics.Color;

import java.lang.invoke.VarHandle;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StyledValue implements MessageListener, IntValue {
    public final int unitType;
    public int value;

    public StyledValue(int unitType) {
        this.unitType = unitType;
    }

    public StyledValue(int value, int unitType) {
        this.unitType = unitType;
        this.value = value;
    }

    @Override
    public String toString() {
        switch (this.unitType) {
            case 2:
                if (this.value == 65534) {
                    return "∞";
                }

                // The value is read as hundredths and floored. For example, 200 gives "2", 150
                // gives "1.5", and 155 gives "1.5", since only one decimal is kept.
                int scale = (this.value % 100 == 0) ? 0 : 1;
                return new BigDecimal(this.value).divide(new BigDecimal(100), scale, RoundingMode.FLOOR).toPlainString();

            case 10:
                if (this.value == 129) {
                    return "m";
                }

                // For unit type 10, any value other than 129 is reported as invalid and yields
                // null.
                Checks.reportInvalid("Invalid unit type: " + (this.value));
                return null;

            default:
                return super.toString();
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Only the six listed values map to codes, and every other value gives 0.
     */
    public int getUnitCode() {
        switch (this.value) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 29:
                return 12;
            case 42:
                return 16;
            case 22:
                return 0x40000000;
            case 23:
                return 15;
            default:
                return 0;
        }
    }

    /**
     * The three getters take bits 24–31, 16–23 and 8–15. The cast is signed, so 0x80FF0000 gives
     * alpha -128 and red -1.
     */
    public byte getAlphaByte() {
        return (byte) ((value >> 24) & 0xFF);
    }

    public byte getRedByte() {
        return (byte) ((value >> 16) & 0xFF);
    }

    public byte getGreenByte() {
        return (byte) ((value >> 8) & 0xFF);
    }

    @Override
    public void onStatus(String token) {
        CnPolicyManager manager = CnPolicyManager.INSTANCE;
        int value = this.value;
        ExecutorStopper stopper = new ExecutorStopper();

        try {
            TokenRequestDispatcher dispatcher = new TokenRequestDispatcher();
            stopper.priority = value;
            stopper.worker = dispatcher;
            // The stopper's fields are written before it is handed to requestPpAgreement.
            VarHandle.storeStoreFence();
            dispatcher.requestPpAgreement(token, value, stopper);
        } catch (Exception e) {
            MediaUtils.getTagFor(manager).log("[CN] PpAgreementManager submitRequest failed: " + e);
            // Clearing the flag on failure allows a new request to start. On success the flag is
            // left as it is here.
            CnPolicyManager.requestInProgress.set(false);
        }

    }

    @Override
    public void onResult(ErrorType2 error) {
        MediaUtils.getTagFor(this).log("[CN] PpAgreementManager getAccessToken failed: " + error);
        // An access token failure also clears the in-progress flag, the same as a failed submit.
        CnPolicyManager.requestInProgress.set(false);
    }
}
