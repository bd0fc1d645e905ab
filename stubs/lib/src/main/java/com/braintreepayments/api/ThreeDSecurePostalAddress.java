// Stand-in for Braintree (the payment processor is not rebuilt): an address for 3-D Secure.
package com.braintreepayments.api;

public class ThreeDSecurePostalAddress {
    private String givenName, surname, phoneNumber;

    public String getGivenName() { return givenName; }

    public void setGivenName(String givenName) { this.givenName = givenName; }

    public String getSurname() { return surname; }

    public void setSurname(String surname) { this.surname = surname; }

    public String getPhoneNumber() { return phoneNumber; }

    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
}
