package unnamed

/**
 * Упаковывает x (старшие 32 бита) и y (младшие 32 бита) в один Long
 * и передаёт его в MapCameraUpdater.
 */
internal suspend fun CoroutineOwner.mapCameraLambda(x: Float, y: Float) {
    // Masking y keeps a negative bit pattern from sign-extending over x. For example, y = -1f
    // gives low bits 0xBF800000.
    val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    MapCameraUpdater.update(cameraState, packed)
}
