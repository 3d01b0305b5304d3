/*
 * Value object pairing BanksMeta with a list of banks. Equality is over both fields, and the hash
 * combines the list's hash with the hash of meta.value.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Response model for banks list request.
 *
 * @property meta [BanksMeta] instance
 * @property banksList list of banks
 */
public final class BanksListResponse implements MetaResponse {

    public final BanksMeta meta;
    public final ArrayList banksList;

    public BanksListResponse(BanksMeta meta, ArrayList banksList) {
        this.meta = meta;
        this.banksList = banksList;
    }

    @Override
    public final BanksMeta getMeta() {
        throw null;
    }

    /**
     * The same instance is equal at once; otherwise the other object must be a BanksListResponse
     * with equal meta and equal banksList, and a null meta here throws.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BanksListResponse) {
                BanksListResponse banksListResponse = (BanksListResponse) other;
                if (this.meta.equals(banksListResponse.meta) && this.banksList.equals(banksListResponse.banksList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a list hash of 5 and a meta.value hash of 2 give 5 + 2 * 31 = 67.
        return this.banksList.hashCode() + (this.meta.value.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BanksListResponse(meta=" + this.meta + ", banksList=" + this.banksList + ")";
    }
}
