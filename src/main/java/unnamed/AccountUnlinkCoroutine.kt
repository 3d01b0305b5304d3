/*
 * Looks up the installation whose id equals linkId, merges the links of every other installation
 * and validates its path, then validates the link string, shows an event for duration on the main
 * thread and finally runs the link removal.
 */
package unnamed

class AccountUnlinkCoroutine(
    private val host: ProfileHost,
    private val link: String,
    private val linkId: Int,
    private val sourceId: String,
    private val resources: InstalledModModel,
    private val duration: Long,
) {
    suspend operator fun invoke(scope: UnlinkScope) {
        host.dataSource.snapshotList().find { it.id == linkId }?.let { link ->
            LinkMerger.mergeLinks(
                context = host.activity,
                installations = host.dataSource.snapshotList().filter { it.id != link.id },
                scope = scope,
            )
            StorageUtils.validate(link.path)
        }
        StorageUtils.validate(link)
        host.launchMain(ShowLinkEvent(host, duration))

        LinkRemovalCoroutine(
            host = host,
            scope = scope,
            link = link,
            sourceId = sourceId,
            resources = resources,
        ).invoke()
    }
}
