package unnamed

/**
 * 运动页的步数换算：距离（公里）按每步 0.7 米；配速按平均每步的米数给出。
 */
object StepCalculator {

    @JvmStatic
    fun calcDistance(steps: Int): Double = StepConverter.stepsToKilometers(steps)

    @JvmStatic
    fun calcPace(steps: Int): Double = if (steps <= 0) 0.0 else calcDistance(steps) * 1000 / steps
}
