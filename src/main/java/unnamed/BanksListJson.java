package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

@SerializableModel
public final class BanksListJson implements DomainMappable {
    public final List<BankJson> banksList;
    public static final SerializerHolder Companion = new SerializerHolder();

    public BanksListJson(int i, List list) {
        // Bit 0 of the presence mask marks the required list field; when it is clear, the
        // missing-field helper is called with the serializer's descriptor, so a mask of 0 is
        // reported while a mask of 1 passes.
        if (1 != (i & 1)) {
            SerializationErrors.throwMissingFieldException(i, 1, BanksListJsonSerializer.descriptor);
        }
        this.banksList = list;
    }

    @Override
    public final Object toDomain(ResponseMeta meta) {
        ArrayList arrayList = new ArrayList();
        for (BankJson bankJson : this.banksList) {
            String str = bankJson.name;
            String str2 = bankJson.logo;
            String str3 = bankJson.scheme;
            String str4 = bankJson.packageName;
            Bank bank = null;
            // An entry missing any one of name, logo, scheme or package name yields no Bank and is
            // skipped instead of failing the whole list, so three entries with one incomplete
            // produce a response of two banks.
            if (str != null && str2 != null && str3 != null && str4 != null) {
                Uri parse = Uri.parse(str2);
                bank = new Bank(parse, str, str3, str4);
            }
            if (bank != null) {
                arrayList.add(bank);
            }
        }
        return new BanksListResponse(meta, arrayList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BanksListJson)) {
            return false;
        }
        return Objects2.areEqual(this.banksList, ((BanksListJson) obj).banksList);
    }

    @Override
    public final int hashCode() {
        return this.banksList.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.closeWith(new StringBuilder("BanksListJson(banksList="), this.banksList, ')');
    }
}
