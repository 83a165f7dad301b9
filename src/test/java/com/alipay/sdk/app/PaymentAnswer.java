package com.alipay.sdk.app;

/**
 * Lets a test have the payment stand-in answer paid, to reach the screens' paid branch.
 */
public final class PaymentAnswer {

    private PaymentAnswer() {
    }

    public static void setPaid(boolean paid) {
        PayTask.paidForTests = paid;
    }
}
