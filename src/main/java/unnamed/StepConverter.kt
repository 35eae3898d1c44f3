package unnamed

/** 步数换算：步长 [STEP_LENGTH_M] 米，每步消耗 [KCAL_PER_STEP] 千卡。 */
object StepConverter {
    const val STEP_LENGTH_M = 0.7
    const val KCAL_PER_STEP = 0.04

    @JvmStatic
    fun stepsToKilometers(steps: Int): Double = steps * STEP_LENGTH_M / 1000.0

    @JvmStatic
    fun stepsToCalories(steps: Int): Double = steps * KCAL_PER_STEP
}
