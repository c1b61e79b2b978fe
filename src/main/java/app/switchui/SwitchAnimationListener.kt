/*
 * Updates a SwitchButton's thumb on each frame of a ValueAnimator, then asks the button to redraw.
 * The animator's progress is combined with the button's startState and endState. The button's
 * argbEvaluator uses them to recolor the track and thumb, and g_2.d uses them to compute y, plus x
 * when the state has just changed. In stateMoving, the thumb's color, y and track color come
 * instead from where its x sits between startPosition and endPosition. All results are written
 * into the shared thumbState object.
 */
package app.switchui

import com.lanvatro.findmyphonebyclap.custom.SwitchButton
import com.google.android.material.datepicker.g_2
import android.animation.ValueAnimator

class SwitchAnimationListener(private val switchButton: SwitchButton) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires the animator to produce Float values; this progress drives every
        // branch except the moving one.
        val currentAnimationProgress = animation.animatedValue as Float
        switchButton.run {

            // The stateOn and stateOff branches run identical code, so the direction of the change
            // comes only from the values held in startState and endState.
            when (currentState) {
                stateOn -> {
                    // startState, endState and thumbState must all be set before the animation
                    // runs, because each !! throws on null.
                    thumbState!!.trackColor = argbEvaluator.evaluate(
                        currentAnimationProgress,
                        startState!!.trackColor,
                        endState!!.trackColor
                    ) as Int
                    thumbState!!.y =
                        g_2.d(
                            endState!!.y.toFloat(),
                            startState!!.y.toFloat(),
                            currentAnimationProgress,
                            startState!!.y.toFloat()
                        )

                    // x is recomputed only when the state differs from the previous one; otherwise
                    // the thumb keeps its horizontal position while only colors and y change.
                    if (currentState != previousState) {
                        thumbState!!.x =
                            g_2.d(
                                endState!!.x.toFloat(),
                                startState!!.x.toFloat(),
                                currentAnimationProgress,
                                startState!!.x.toFloat()
                            )
                    }
                    thumbState!!.thumbColor = argbEvaluator.evaluate(
                        currentAnimationProgress,
                        startState!!.thumbColor,
                        endState!!.thumbColor
                    ) as Int
                }
                stateOff -> {
                    thumbState!!.trackColor = argbEvaluator.evaluate(
                        currentAnimationProgress,
                        startState!!.trackColor,
                        endState!!.trackColor
                    ) as Int
                    thumbState!!.y =
                        g_2.d(
                            endState!!.y.toFloat(),
                            startState!!.y.toFloat(),
                            currentAnimationProgress,
                            startState!!.y.toFloat()
                        )
                    if (currentState != previousState) {
                        thumbState!!.x =
                            g_2.d(
                                endState!!.x.toFloat(),
                                startState!!.x.toFloat(),
                                currentAnimationProgress,
                                startState!!.x.toFloat()
                            )
                    }
                    thumbState!!.thumbColor = argbEvaluator.evaluate(
                        currentAnimationProgress,
                        startState!!.thumbColor,
                        endState!!.thumbColor
                    ) as Int
                }
                else -> {

                    // A state that is neither on nor off and differs from the previous one updates
                    // the thumb only when it is stateMoving; any other such state leaves the thumb
                    // unchanged for this frame.
                    if (currentState != previousState) {
                        if (currentState == stateMoving) {
                            thumbState?.x = g_2.d(
                                endState!!.x.toFloat(),
                                startState!!.x.toFloat(),
                                currentAnimationProgress,
                                startState!!.x.toFloat()
                            )
                            // While moving, colors and y follow the thumb's position between start and end
                            val currentThumbPercentage: Float =
                                (thumbState!!.x - startPosition) / (endPosition - startPosition)
                            // Example: with startPosition 20, endPosition 120 and x 70, the
                            // percentage is 0.5, so the thumb color lies halfway between
                            // thumbStartColor and thumbEndColor and, with maxY 40, y becomes 20.
                            thumbState?.thumbColor = argbEvaluator.evaluate(
                                currentThumbPercentage,
                                thumbStartColor,
                                thumbEndColor
                            ) as Int
                            thumbState?.y = maxY * currentThumbPercentage
                            // The track color starts from ARGB 0, which is fully transparent, and
                            // reaches trackEndColor once the thumb sits at endPosition.
                            thumbState?.trackColor = argbEvaluator.evaluate(
                                currentThumbPercentage,
                                0,
                                trackEndColor
                            ) as Int
                        }

                    } else {
                        // With the state unchanged, the colors are blended by animation progress,
                        // and y comes from g_2.d using the start and end y and that progress, as
                        // in the on and off branches.
                        thumbState!!.trackColor = argbEvaluator.evaluate(
                            currentAnimationProgress,
                            startState!!.trackColor,
                            endState!!.trackColor
                        ) as Int
                        thumbState!!.y =
                            g_2.d(
                                endState!!.y.toFloat(),
                                startState!!.y.toFloat(),
                                currentAnimationProgress,
                                startState!!.y.toFloat()
                            )
                        if (currentState != previousState) {
                            thumbState!!.x =
                                g_2.d(
                                    endState!!.x.toFloat(),
                                    startState!!.x.toFloat(),
                                    currentAnimationProgress,
                                    startState!!.x.toFloat()
                                )
                        }
                        thumbState!!.thumbColor = argbEvaluator.evaluate(
                            currentAnimationProgress,
                            startState!!.thumbColor,
                            endState!!.thumbColor
                        ) as Int
                    }
                }

            }
            // This runs after every branch and requests a redraw from any thread, so the values
            // written into thumbState are drawn on the next frame.
            postInvalidate()
        }
    }



}
