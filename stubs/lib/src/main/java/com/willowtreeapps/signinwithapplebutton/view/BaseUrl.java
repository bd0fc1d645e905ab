// Stand-in for the forked Sign in with Apple button (no registry serves it): the backend page Apple redirects to.
package com.willowtreeapps.signinwithapplebutton.view;

public final class BaseUrl {
    public static String appleCallbackUrl = "";

    private BaseUrl() { }
}
