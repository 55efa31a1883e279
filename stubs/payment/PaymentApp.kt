/*
 * Stand-in for the payment apps (Alipay, WeChat Pay) that the pay screen hands its pre-order to:
 * billing is not rebuilt here, and nothing is paid unless a test itself sets paid.
 */
package payment

object PaymentApp {
    /** Set only by a test's own call; the app never touches it. */
    var paid = false

    /** Hands over a pre-order; true when it was paid. */
    @Suppress("UNUSED_PARAMETER")
    fun pay(order: String): Boolean = paid
}
