/*
 * Data holder for fifteen nullable identifier and ad-tracking fields, each tied to a serialized
 * name through SerializedKey and all null until assigned. equals, hashCode and toString cover the
 * same fifteen fields in declaration order. Two instances are equal exactly when every field
 * matches, and equal instances then share a hash.
 */
package unnamed

class PersonallyIdentifiableInformation(i: Int) {

    @JvmField
    @SerializedKey("pvid")
    var appSetId: String? = null

    /**
     * Int? rather than Int, so an absent scope differs from 0 in equals, though both hash as 0.
     */
    @JvmField
    @SerializedKey("pvid_s")
    var appSetIdScope: Int? = null

    @JvmField
    @SerializedKey("paidv1_id_android")
    var perAppIdV1: String? = null

    /**
     * Held apart from paidV1CreationTimeSeconds; nothing here derives one from the other, and
     * equals compares both.
     */
    @JvmField
    @SerializedKey("paidv1_creation_time_android")
    var paidV1CreationTimeMilliseconds: Long? = null

    @JvmField
    @SerializedKey("paidv1_creation_time_android_seconds")
    var paidV1CreationTimeSeconds: Long? = null

    @JvmField
    @SerializedKey("paidv2_id_android")
    var perAppIdV2: String? = null

    @JvmField
    @SerializedKey("paidv2_creation_time_android")
    var paidV2CreationTimeMilliseconds: Long? = null

    /**
     * Nullable Boolean, so null, false and true are three distinct states; they hash as 0, 1237
     * and 1231.
     */
    @JvmField
    @SerializedKey("paidv2_user_option_android")
    var paidV2UserOption: Boolean? = null

    @JvmField
    @SerializedKey("paidv2_pub_option_android")
    var paidV2PubOption: Boolean? = null

    @JvmField
    @SerializedKey("rdid")
    var adId: String? = null

    @JvmField
    @SerializedKey("is_lat")
    var isLimitedAdTracking: Boolean? = null

    @JvmField
    @SerializedKey("idtype")
    var idTypeParameter: String? = null

    @JvmField
    @SerializedKey("adsid")
    var adsId: String? = null

    @JvmField
    @SerializedKey("afai")
    var amazonFireAdId: String? = null

    @JvmField
    @SerializedKey("is_afai_lat")
    var isAmazonFireAdIdLimitAdTracking: Boolean? = null

    /**
     * No-argument constructor passing 0 to the primary one; every field still starts null.
     */
    constructor() : this(0)

    /**
     * Compares fields one by one with ==, which is null-safe and structural, so two nulls match
     * and a null never matches a value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonallyIdentifiableInformation) return false
        if (this.appSetId != other.appSetId) return false
        if (this.appSetIdScope != other.appSetIdScope) return false
        if (this.perAppIdV1 != other.perAppIdV1) return false
        if (this.paidV1CreationTimeMilliseconds != other.paidV1CreationTimeMilliseconds) return false
        if (this.paidV1CreationTimeSeconds != other.paidV1CreationTimeSeconds) return false
        if (this.perAppIdV2 != other.perAppIdV2) return false
        if (this.paidV2CreationTimeMilliseconds != other.paidV2CreationTimeMilliseconds) return false
        if (this.paidV2UserOption != other.paidV2UserOption) return false
        if (this.paidV2PubOption != other.paidV2PubOption) return false
        if (this.adId != other.adId) return false
        if (this.isLimitedAdTracking != other.isLimitedAdTracking) return false
        if (this.idTypeParameter != other.idTypeParameter) return false
        if (this.adsId != other.adsId) return false
        if (this.amazonFireAdId != other.amazonFireAdId) return false
        return this.isAmazonFireAdIdLimitAdTracking == other.isAmazonFireAdIdLimitAdTracking
    }

    override fun hashCode(): Int {
        val idHash = this.appSetId?.hashCode() ?: 0
        val idScopeHash = this.appSetIdScope?.hashCode() ?: 0
        val aidv1Hash = this.perAppIdV1?.hashCode() ?: 0
        val timeV1Hash = this.paidV1CreationTimeMilliseconds?.hashCode() ?: 0
        val timeV1SecHash = this.paidV1CreationTimeSeconds?.hashCode() ?: 0
        val aidv2Hash = this.perAppIdV2?.hashCode() ?: 0
        val timeV2Hash = this.paidV2CreationTimeMilliseconds?.hashCode() ?: 0
        val userOptionHash = this.paidV2UserOption?.hashCode() ?: 0
        val pubOptionHash = this.paidV2PubOption?.hashCode() ?: 0
        val adIdHash = this.adId?.hashCode() ?: 0
        val limitedTrackingHash = this.isLimitedAdTracking?.hashCode() ?: 0
        val typeParamHash = this.idTypeParameter?.hashCode() ?: 0
        val adsIdHash = this.adsId?.hashCode() ?: 0
        val fireAdIdHash = this.amazonFireAdId?.hashCode() ?: 0
        val fireLimitedHash = this.isAmazonFireAdIdLimitAdTracking?.hashCode() ?: 0

        // Polynomial hash in base 31 over the fields in declaration order, with each null field
        // counting as 0 and Int arithmetic wrapping on overflow. Example: with only
        // isAmazonFireAdIdLimitAdTracking = true set, the result is 1231, the hash of true. With
        // only amazonFireAdId set, the result is 31 times that string's hash.
        return fireLimitedHash + (31 * (fireAdIdHash + (31 * (adsIdHash + (31 * (typeParamHash + (31 * (limitedTrackingHash + (31 * (adIdHash + (31 * (pubOptionHash + (31 * (userOptionHash + (31 * (timeV2Hash + (31 * (aidv2Hash + (31 * (timeV1SecHash + (31 * (timeV1Hash + (31 * (aidv1Hash + (31 * (idScopeHash + (31 * idHash)))))))))))))))))))))))))))
    }

    /**
     * Lists every field as name=value in declaration order; null fields print as the text null.
     */
    override fun toString(): String {
        val output = StringBuilder()
        output.append("PersonallyIdentifiableInformation(appSetId=").append(this.appSetId)
                .append(", appSetIdScope=").append(this.appSetIdScope)
                .append(", perAppIdV1=").append(this.perAppIdV1)
                .append(", paidV1CreationTimeMilliseconds=").append(this.paidV1CreationTimeMilliseconds)
                .append(", paidV1CreationTimeSeconds=").append(this.paidV1CreationTimeSeconds)
                .append(", perAppIdV2=").append(this.perAppIdV2)
                .append(", paidV2CreationTimeMilliseconds=").append(this.paidV2CreationTimeMilliseconds)
                .append(", paidV2UserOption=").append(this.paidV2UserOption)
                .append(", paidV2PubOption=").append(this.paidV2PubOption)
                .append(", adId=").append(this.adId)
                .append(", isLimitedAdTracking=").append(this.isLimitedAdTracking)
                .append(", idTypeParameter=").append(this.idTypeParameter)
                .append(", adsId=").append(this.adsId)
                .append(", amazonFireAdId=").append(this.amazonFireAdId)
                .append(", isAmazonFireAdIdLimitAdTracking=").append(this.isAmazonFireAdIdLimitAdTracking)
                .append(')')
        return output.toString()
    }
}
