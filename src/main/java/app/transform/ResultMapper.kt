package app.transform

import app.transform.core.core.model.Wrapper
import app.transform.core.core.model.model.Payload
import kotlin.jvm.internal.Lambda

/**
 * Singleton function of two arguments that yields a Wrapper; the 2 passed to Lambda is the arity
 * and matches the two parameters of the function type it implements. It keeps no state, so one
 * shared instance serves all callers.
 */
object ResultMapper :
    Lambda<Wrapper>(2),
    (u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9f15u7229u7c3e.u8836u9c45u9f15, u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9f15u8836u9c45u7229u9b1au8836u9b1a.u8836u9c45u9f15) -> Wrapper {
    /**
     * Each call builds a new Wrapper around whatever the lookup on the receiver returns for
     * Payload's class, with both remaining arguments passed as null.
     */
    override fun invoke(
        receiver: u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9f15u7229u7c3e.u8836u9c45u9f15,
        it: u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u9b1au9b1au9dd9u8c9cu7c72.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u9f15u8836u9c45u7229u9b1au8836u9b1a.u8836u9c45u9f15
    ): Wrapper = Wrapper(
        // Resolve the wrapped payload from the receiver by its class.
        receiver.籲蠶鱅矡(Payload::class, null, null)
    )
}
