// Stand-in for the Stripe Android SDK (the payment processor is not rebuilt): the card a payment method is made from.
package com.stripe.android.model;

public final class PaymentMethodCreateParams {
    public final Card card;

    private PaymentMethodCreateParams(Card card) { this.card = card; }

    public static PaymentMethodCreateParams create(Card card) { return new PaymentMethodCreateParams(card); }

    public static final class Card {
        public final String number, cvc;
        public final Integer expiryMonth, expiryYear;

        private Card(Builder b) { number = b.number; cvc = b.cvc; expiryMonth = b.expiryMonth; expiryYear = b.expiryYear; }

        public static final class Builder {
            private String number, cvc;
            private Integer expiryMonth, expiryYear;

            public Builder setNumber(String number) { this.number = number; return this; }

            public Builder setExpiryMonth(Integer expiryMonth) { this.expiryMonth = expiryMonth; return this; }

            public Builder setExpiryYear(Integer expiryYear) { this.expiryYear = expiryYear; return this; }

            public Builder setCvc(String cvc) { this.cvc = cvc; return this; }

            public Card build() { return new Card(this); }
        }
    }
}
