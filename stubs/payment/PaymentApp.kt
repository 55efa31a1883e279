/*
 * Stand-in for the payment apps (Alipay, WeChat Pay) that the pay screen hands its pre-order to:
 * billing is not rebuilt here, and nothing is ever paid.
 */
package payment

object PaymentApp {
    /** Hands over a pre-order; true when it was paid, which this stand-in never answers. */
    @Suppress("UNUSED_PARAMETER")
    fun pay(order: String): Boolean = false
}
