/*
 * Turns a step count into kilometres, then builds kilocalories on top of that distance.
 */
package unnamed

/**
 * 步数换算：每步 0.7 米，每公里消耗 61 千卡（与运动页的换算相同）。
 */
object StepConverter {

    private const val KM_PER_STEP = 0.0007

    private const val KCAL_PER_KM = 61.0

    @JvmStatic
    fun stepsToKilometers(steps: Int): Double = steps * KM_PER_STEP

    /**
     * Example: 1000 steps give 0.7 km, and 0.7 times 61 gives 42.7 kcal.
     */
    @JvmStatic
    fun stepsToCalories(steps: Int): Double = stepsToKilometers(steps) * KCAL_PER_KM
}
