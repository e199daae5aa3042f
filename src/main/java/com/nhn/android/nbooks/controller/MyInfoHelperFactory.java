/*
 * Picks the account-info helper: the loginInfo API type gives the LoginInfoHelper singleton, and
 * any other type gives the MyInfoHelper singleton.
 */
package com.nhn.android.nbooks.controller;

import com.nhn.android.nbooks.constants.ServerAPIConstants;

public class MyInfoHelperFactory
{
    public static AbstractMyInfoHelper createMyInfoHelper(ServerAPIConstants.APItype apIType)
    {
        if(apIType == ServerAPIConstants.APItype.loginInfo)
        {
            return LoginInfoHelper.getInstance();
        }
        return MyInfoHelper.getInstance();
    }
}
