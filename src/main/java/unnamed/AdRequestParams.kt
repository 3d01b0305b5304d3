/*
 * Holds the parameters of one ad request as a flat set of mutable properties, most of them tagged
 * with @JsonKey and the string key they belong under. A caller creates an instance and assigns the
 * scalar and nullable properties it knows. It fills the val collections and nested objects in
 * place, since those references cannot be swapped. Most nullable properties start as null, so null
 * marks a value never set, while non-null numbers and booleans start at zero or false. The private
 * trackingStartIndex and s2sRr can be written only through the two methods at the end.
 */
package unnamed

import android.os.Bundle

/**
 * Has no constructor parameters and every property has an initializer, so a newly created instance
 * is complete before any field is set.
 */
class AdRequestParams {
    /**
     * Starts as the string "0" rather than null, so this key carries a value even if no caller
     * assigns one.
     */
    @JsonKey("adid_p")
    var adIdPart: String? = "0"

    /**
     * A val list: the reference is fixed, so callers add sizes to it instead of assigning a new
     * list; its elements may be null.
     */
    @JsonKey("valid_ad_sizes")
    val validAdSizes: ArrayList<AdSizeSpec?> = ArrayList()

    @JsonKey("is_greater_than_max_allowed_banner_size")
    var isGreaterThanMaxAllowedBannerSize: Boolean = false

    @JsonKey("rafmt")
    var rafmt: String? = null

    @JsonKey("inline_adaptive_slot")
    var inlineAdaptiveSlot: Boolean? = null

    @JsonKey("format")
    var format: String? = null

    @JsonKey("fluid")
    var fluid: String? = null

    @JsonKey("sz")
    var sz: String? = null

    /**
     * Non-null numbers such as this one and the following sw, sh, u_w and u_h start at zero, so an
     * unset value looks the same as a real zero; the nullable Int fields further down use null for
     * that instead.
     */
    @JsonKey("u_sd")
    var u_sd: Float = 0.0f

    @JsonKey("sw")
    var sw: Int = 0

    @JsonKey("sh")
    var sh: Int = 0

    @JsonKey("u_w")
    var u_w: Int = 0

    @JsonKey("u_h")
    var u_h: Int = 0

    @JsonKey("u_so")
    var u_so: String? = null

    /**
     * Starts as an empty string, not null, as does ms below.
     */
    @JsonKey("slotname")
    var slotName: String? = ""

    @JsonKey("rbv")
    var rbv: Boolean? = null

    @JsonKey("rbi")
    var rbi: Boolean? = null

    @JsonKey("start_signals_timestamp")
    var startSignalsTimestamp: Long = 0L

    /**
     * Null until a caller assigns a list, so null and an empty list are different states here.
     */
    @JsonKey("kw")
    var kw: ArrayList<String?>? = null

    /**
     * This and the next three nullable ints (sam_t, sam_r, sam_b) stay null unless set; 0 is a
     * real value for each.
     */
    @JsonKey("sam_l")
    var samL: Int? = null

    @JsonKey("sam_t")
    var samT: Int? = null

    @JsonKey("sam_r")
    var samR: Int? = null

    @JsonKey("sam_b")
    var samB: Int? = null

    @JsonKey("rc_tl")
    var rcTl: Int? = null

    @JsonKey("rc_tr")
    var rcTr: Int? = null

    @JsonKey("rc_bl")
    var rcBl: Int? = null

    @JsonKey("rc_br")
    var rcBr: Int? = null

    /**
     * Defaults to 0, as does underAgeOfConsent; being non-null, both always hold a value under
     * their keys.
     */
    @JsonKey("tag_for_child_directed_treatment")
    var childDirectedTreatment: Int = 0

    @JsonKey("tfat")
    var tfat: Int? = null

    @JsonKey("eco")
    var eco: JsonObjectValue? = null

    @JsonKey("test_request")
    var isTestRequest: Boolean = false

    @JsonKey("d_imp_hdr")
    var dImpHdr: Boolean = false

    @JsonKey("ppid")
    var ppId: String? = null

    @JsonKey("url")
    var url: String? = null

    /**
     * A Set, so a URL given twice is stored once; assigning replaces the whole set.
     */
    @JsonKey("neighboring_content_urls")
    var neighboringContentUrls: Set<String?>? = null

    @JsonKey("custom_targeting")
    var customTargeting: MutableMap<String?, String?>? = null

    @JsonKey("request_agent")
    var requestAgent: String? = null

    @JsonKey("tag_for_under_age_of_consent")
    var underAgeOfConsent: Int = 0

    @JsonKey("max_ad_content_rating")
    var maxAdContentRating: String? = null

    @JsonKey("arek")
    var arek: String? = null

    @JsonKey("ms")
    var ms: String? = ""

    @JsonKey("ad_types")
    val adTypes: ArrayList<String?> = ArrayList()

    /**
     * A LinkedHashMap keeps entries in the order their keys were first inserted, and putting an
     * existing key again replaces its value but keeps its place. For example, adding adapters A, B
     * and then A again iterates as A, B.
     */
    @JsonKey("installed_adapter_data")
    val installedAdapterData: MutableMap<String?, AdapterInfo?> =
        LinkedHashMap()

    @JsonKey("app_switched")
    var appSwitched: Boolean? = null

    @JsonKey("android_permissions")
    val androidPermissions: ArrayList<String?> = ArrayList()

    /**
     * Created once with the instance and not reassignable, so the PiiInfo object is filled in
     * through its own members; the same holds for device and sdkEnvironment.
     */
    @JsonKey("pii")
    val pii: PiiInfo = PiiInfo(0)

    @JsonKey("quality_signals")
    var qualitySignals: QualitySignals? = null

    @JsonKey("am")
    var am: Int = 0

    @JsonKey("ma")
    var ma: Boolean = false

    @JsonKey("sp")
    var sp: Boolean = false

    @JsonKey("muv")
    var muv: Int = 0

    @JsonKey("muv_min")
    var muvMin: Int? = null

    @JsonKey("muv_max")
    var muvMax: Int? = null

    @JsonKey("muv_percent")
    var muvPercent: Double? = null

    @JsonKey("rm")
    var rm: Int = 0

    @JsonKey("riv")
    var riv: Int = 0

    @JsonKey("android_app_volume")
    var androidAppVolume: Float = 0.0f

    @JsonKey("android_app_muted")
    var androidAppMuted: Boolean = false

    @JsonKey("device")
    val device: DeviceInfo = DeviceInfo(0)

    @JsonKey("cldut")
    var cldUt: Long = 0L

    @JsonKey("fwd_cld")
    var fwdCld: String? = null

    @JsonKey("fwd_cld_obj")
    var fwdCldObj: ForwardedConfig? = null

    @JsonKey("fwd_common_cld")
    var fwdCommonCld: String? = null

    @JsonKey("fwd_common_cld_obj")
    var fwdCommonCldObj: JsonObjectValue? = null

    /**
     * Starts as an empty Bundle, so it is non-null unless a caller sets it to null, while extras
     * further down is null until set.
     */
    @JsonKey("shared_pref")
    var sharedPref: Bundle? = Bundle()

    @JsonKey("gct")
    var gct: String? = null

    @JsonKey("de")
    var de: String? = null

    @JsonKey("collect_response_logs")
    var collectResponseLogs: Boolean? = null

    @JsonKey("test_mode")
    var testMode: Int = 0

    @JsonKey("linked_device")
    var linkedDevice: Int = 0

    @JsonKey("inspector_extras")
    var inspectorExtras: String? = null

    @JsonKey("risd")
    var risd: Int? = null

    @JsonKey("omid_v")
    var omidV: String? = null

    @JsonKey("client_omid_v")
    var clientOmidV: String? = null

    @JsonKey("client_omid_p")
    var clientOmidP: String? = null

    @JsonKey("pn")
    var pn: String = ""

    @JsonKey("vc")
    var vc: Int? = null

    @JsonKey("an")
    var an: String? = null

    @JsonKey("vnm")
    var vnm: String? = null

    @JsonKey("dl")
    var dl: String? = null

    @JsonKey("request_id")
    var requestId: String? = null

    @JsonKey("rtb")
    var rtb: String? = null

    var biddingData: kotlin.collections.List<*>? = null

    @JsonKey("gmp_app_id")
    var gmpAppId: String? = null

    @JsonKey("fbs_aiid")
    var fbsAiid: String? = null

    @JsonKey("fbs_aeid")
    var fbsAeid: String? = null

    @JsonKey("apm_id_origin")
    var apmIdOrigin: String? = null

    @JsonKey("app_wp_code")
    var appWpCode: String? = null

    @JsonKey("app_code")
    var appCode: String? = null

    @JsonKey("js")
    var js: String = ""

    /**
     * Declared val with false, so it can never change after construction; isDecagon below is a var
     * and the only Boolean here that starts as true.
     */
    @JsonKey("is_nonagon")
    val nonagon: Boolean = false

    @JsonKey("is_decagon")
    var isDecagon: Boolean = true

    @JsonKey("extra_caps")
    var extraCaps: String? = null

    @JsonKey("target_api")
    var targetApi: Int? = null

    @JsonKey("ev")
    var ev: String? = null

    @JsonKey("sdk_env")
    val sdkEnvironment: SdkEnvironment = SdkEnvironment(0)

    @JsonKey("cog")
    var cog: Boolean? = null

    @JsonKey("coh")
    var coh: Boolean? = null

    @JsonKey("gl")
    var gl: String? = null

    @JsonKey("dgl")
    var dgl: String? = null

    @JsonKey("simulator")
    var simulator: Boolean? = null

    @JsonKey("is_latchsky")
    var isLatchsky: Boolean = false

    @JsonKey("hl")
    var hl: String? = null

    @JsonKey("client_hl")
    var clientHl: String? = null

    @JsonKey("hl_list")
    val hlList: ArrayList<String?> = ArrayList()

    @JsonKey("dlc")
    var dlc: String? = null

    @JsonKey("mv")
    var mv: String? = null

    @JsonKey("submodel")
    var submodel: String? = null

    @JsonKey("is_bstar")
    var isBstar: Boolean? = null

    @JsonKey("build_api_level")
    var buildApiLevel: Int? = null

    @JsonKey("carrier")
    var carrier: String? = null

    @JsonKey("cnt")
    var cnt: Int? = null

    @JsonKey("gnt")
    var gnt: Int? = null

    @JsonKey("pt")
    var pt: Int? = null

    @JsonKey("eid")
    var eid: String? = null

    @JsonKey("support_transparent_background")
    var supportTransparentBackground: Boolean? = null

    @JsonKey("session_id")
    var sessionId: String? = null

    @JsonKey("ad_unit_quality_signals")
    var adUnitQualitySignals: AdUnitQualitySignals? = null

    @JsonKey("extras")
    var extras: Bundle? = null

    @JsonKey("native_version")
    var nativeVersion: Int? = null

    @JsonKey("native_templates")
    var nativeTemplates: kotlin.collections.List<String?>? = null

    @JsonKey("native_custom_templates")
    var nativeCustomTemplates: kotlin.collections.List<String?>? = null

    @JsonKey("enable_native_media_orientation")
    var enableNativeMediaOrientation: Boolean? = null

    @JsonKey("native_media_orientation")
    var nativeMediaOrientation: String? = null

    @JsonKey("use_custom_mute")
    var useCustomMute: Boolean? = null

    @JsonKey("ccg_on")
    var ccgOn: Boolean? = null

    @JsonKey("sccg_dir")
    var sccgDir: Int? = null

    @JsonKey("sccg_tap")
    var sccgTap: Boolean? = null

    @JsonKey("video")
    var video: VideoOptions? = null

    @JsonKey("disable_image_loading")
    var disableImageLoading: Boolean? = null

    @JsonKey("preferred_ad_choices_position")
    var preferredAdChoicesPosition: Int? = null

    @JsonKey("nrwv")
    var nrwv: Int? = null

    @JsonKey("topics")
    var topics: String? = null

    @JsonKey("atps")
    var atps: Int? = null

    @JsonKey("aos")
    var aos: Int = 0

    @JsonKey("ibrr")
    var ibrr: Boolean? = null

    @JsonKey("iconad")
    var iconad: Boolean? = null

    @JsonKey("iconad_placement")
    var iconadPlacement: Int? = null

    @JsonKey("correlation_id")
    var correlationId: String? = null

    @JsonKey("uses_media_view")
    var usesMediaView: Boolean? = null

    @JsonKey("ins_pn")
    var insPn: String? = null

    @JsonKey("ini_pn")
    var iniPn: String? = null

    @JsonKey("signal_type")
    var signalType: String? = null

    @JsonKey("scar")
    var scar: Boolean? = null

    @JsonKey("ppt_p13n")
    var pptP13n: Int? = null

    @JsonKey("lft")
    var lft: Int? = null

    @JsonKey("p_signals")
    var pSignals: MutableMap<String?, String?>? = null

    @JsonKey("is_sdk_preload")
    var isSdkPreload: Boolean? = null

    @JsonKey("dspct")
    var dspct: Int? = null

    @JsonKey("l_signals")
    var lSignals: JsonObjectValue? = null

    @JsonKey("parent_ad_config")
    var parentAdConfig: ParentAdConfig? = null

    @JsonKey("m_state")
    var mState: MutableMap<String?, String?>? = null

    @JsonKey("max_num_ads")
    var maxNumAds: Int? = null

    @JsonKey("csrb_output")
    var csrbOutput: CsrbOutput? = null

    @JsonKey("parent_common_config")
    var parentCommonConfig: ParentCommonConfig? = null

    /**
     * Private, with no getter in this class; it is written only by setTrackingStartIndex.
     */
    @JsonKey("tsi")
    private var trackingStartIndex: Long? = null

    /**
     * Private; stays null until enableS2sRoundRobin sets it to 1, and nothing in this class sets
     * it back.
     */
    @JsonKey("s2s_rr")
    private var s2sRr: Int? = null

    @JsonKey("ic")
    private var ic: Boolean? = null

    @JsonKey("isi")
    var isi: Boolean? = null

    @JsonKey("max_shd_s")
    var maxShd: Int? = null

    @JsonKey("max_w")
    var maxW: Int? = null

    @JsonKey("max_h")
    var maxH: Int? = null

    @JsonKey("pcr")
    var pcr: Boolean? = null

    @JsonKey("cpr")
    var cpr: Boolean? = null

    /**
     * Passing null resets the index to unset.
     */
    fun setTrackingStartIndex(trackingStartIndex: Long?) {
        this.trackingStartIndex = trackingStartIndex
    }

    /**
     * Always stores 1, so calling it more than once changes nothing.
     */
    fun enableS2sRoundRobin() {
        s2sRr = 1
    }
}
