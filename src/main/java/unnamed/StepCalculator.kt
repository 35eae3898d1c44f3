/*
 * Distance comes from StepConverter; calcPace returns calcDistance, or 0.0 for zero or negative
 * steps, so 2000 steps give 1.4.
 */
package unnamed

/**
 * 运动页的步数换算：距离（公里）按每步 0.7 米。配速的基数是走过的公里数：
 * 运动页以「用时秒数 ÷ calcPace」得出每公里用时，并把它作为距离显示。
 */
object StepCalculator {

    @JvmStatic
    fun calcDistance(steps: Int): Double = StepConverter.stepsToKilometers(steps)

    @JvmStatic
    fun calcPace(steps: Int): Double = if (steps <= 0) 0.0 else calcDistance(steps)
}
