/*
 * Stand-in for the payment apps (Alipay, WeChat Pay) that the pay screen hands its pre-order to:
 * billing is not rebuilt here. It always answers unpaid; only a test's own call to answerPaid may
 * change that.
 */
package payment

object PaymentApp {
    @Volatile
    private var paid = false

    /** Hands over a pre-order; true when it was paid. */
    fun pay(order: String): Boolean = order.isNotBlank() && paid

    /** Tests only. */
    fun answerPaid(value: Boolean) {
        paid = value
    }
}
