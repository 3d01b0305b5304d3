/*
 * Data class holding a parent ad's configuration, with each property mapped to the JSON key named
 * in JsonKey. It carries the inner ad unit, tracking URL lists for clicks, impressions, fills and
 * video events, and display and logging flags. It also holds the recursive request parameters, the
 * signal collection config and the reward bundles.
 */
package unnamed

import android.os.Bundle

/**
 * rewardsBundles is the only mutable property. It defaults to an empty list but may be set to
 * null.
 */
data class ParentAdConfig(
    @JsonKey("initial_ad_unit_id")
    val innerAdUnitId: String,

    @JsonKey("ad_source_name")
    val adSourceName: String?,

    @JsonKey("click_urls")
    val clickUrls: List<String>,

    @JsonKey("imp_urls")
    val impressionUrls: List<String>,

    @JsonKey("manual_tracking_urls")
    val manualTrackingUrls: List<String>,

    @JsonKey("fill_urls")
    val fillUrls: List<String>,

    @JsonKey("video_start_urls")
    val videoStartUrls: List<String>,

    @JsonKey("video_reward_urls")
    val videoRewardsUrls: List<String>,

    @JsonKey("video_complete_urls")
    val videoCompleteUrls: List<String>,

    @JsonKey("is_closable_area_disabled")
    val isClosableAreaDisabled: Boolean,

    @JsonKey("recursive_request_parameters")
    val recursiveRequestParameters: RequestParameters,

    @JsonKey("is_analytics_logging_enabled")
    val isAnalyticsLoggingEnabled: Boolean,

    @JsonKey("rewards")
    var rewardsBundles: List<Bundle>? = listOf(),

    @JsonKey("recursive_signal_collection")
    val recursiveSignalCollectionConfig: SignalCollectionConfig?
)
