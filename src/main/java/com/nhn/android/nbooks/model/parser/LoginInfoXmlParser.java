/*
 * Collects user, coupon and free-ticket details from SAX tag events into a LoginInfoData. Start
 * tag 1 opens the top-level builder, and tags 5300, 5220 and 5230 open the nested UserInfo,
 * CouponInfo and FreeticketInfo builders. Every start tag is then also passed to the superclass.
 * On end, leaf tags fill the nested builder they belong to, and each nested end tag builds its
 * object into the top-level builder and clears its builder field. End tag 1 publishes
 * loginInfoData. End tags are processed only while the top-level builder is open.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.CouponInfo;
import com.nhn.android.nbooks.entry.FreeticketInfo;
import com.nhn.android.nbooks.entry.LoginInfoData;
import com.nhn.android.nbooks.entry.UserInfo;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 사용자 정보 파서
 * 
 */
public class LoginInfoXmlParser extends DefaultContentListXmlParser {

    private static final String TAG = "LoginInfoXmlParser";

    /**
     * Stays null until end tag 1 is reached, and callers read it directly as a public field.
     */
    public LoginInfoData loginInfoData;

    private LoginInfoData.Builder loginInfoDatabuilder;

    private UserInfo.Builder userInfoBuilder;

    private UserInfo userInfo;

    private CouponInfo.Builder couponInfoBuilder;

    private CouponInfo couponInfo;

    private FreeticketInfo.Builder freeticketInfoBuilder;

    private FreeticketInfo freeticketInfo;

    @Override
    protected DefaultHandler getContentHandler() {
        return new ContentXmlHandler(this);
    }

    @Override
    public void onDocumentStart() {
        super.onDocumentStart();
    }

    @Override
    public void onDocumentEnd() {
        super.onDocumentEnd();
    }

    @Override
    public void onElementStart(int tag, Attributes attributes, String defaultText) throws SAXException {
        // Unlike the end handler, the start handler always calls super after the switch. The
        // superclass therefore also sees tags 1, 5300, 5220 and 5230.
        switch (tag) {
            case 1:
                loginInfoDatabuilder = new LoginInfoData.Builder();
                break;

            case 5300:
                userInfoBuilder = new UserInfo.Builder();
                break;

            case 5220:
                couponInfoBuilder = new CouponInfo.Builder();
                break;

            case 5230:
                freeticketInfoBuilder = new FreeticketInfo.Builder();
                break;

            default:
                break;
        }

        super.onElementStart(tag, attributes, defaultText);
    }

    @Override
    public void onElementEnd(int tag, String defaultText, String elementString) throws SAXException {
        // End tags that arrive while no top-level builder is open reach neither the switch nor the
        // superclass. This includes anything after end tag 1 clears the builder.
        if (loginInfoDatabuilder != null) {

            switch (tag) {

                case 1:
                    loginInfoData = loginInfoDatabuilder.build();
                    loginInfoDatabuilder = null;
                    break;

                case 5300:
                    // Requires that start tag 5300 opened userInfoBuilder. Tags 5220 and 5230
                    // below follow the same pattern with their own builders.
                    userInfo = userInfoBuilder.build();
                    loginInfoDatabuilder.setUserInfo(userInfo);
                    userInfoBuilder = null;
                    break;

                case 5301:
                    try {
                        // Text such as "abc", empty text or null throws NumberFormatException,
                        // which is logged and leaves age unset. This tag must arrive inside its
                        // 5300 element while that builder is open.
                        int age = Integer.valueOf(defaultText);
                        userInfoBuilder.setAge(age);
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "age=" + defaultText + ", " + e.toString());
                    }
                    break;

                case 5303:
                    // Only "true" in any letter case gives true. Null, "Y" or "1" give false.
                    boolean selfAuth = Boolean.valueOf(defaultText);
                    userInfoBuilder.setSelfAuth(selfAuth);
                    break;

                case 5400:
                    userInfoBuilder.setSelfAuthUrl(defaultText);
                    break;

                case 5302:
                    boolean realName = Boolean.valueOf(defaultText);
                    userInfoBuilder.setRealName(realName);
                    break;

                case 5220:
                    couponInfo = couponInfoBuilder.build();
                    loginInfoDatabuilder.setCouponInfo(couponInfo);
                    couponInfoBuilder = null;
                    break;

                case 5221:
                    try {
                        int holdCouponCount = Integer.valueOf(defaultText);
                        couponInfoBuilder.setHoldCouponCount(holdCouponCount);
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "holdCouponCount=" + defaultText + ", " + e.toString());
                    }
                    break;

                case 5222:
                    try {
                        // Parsed as a long, so values beyond the int range, such as 3000000000,
                        // still fit.
                        long couponLastIssuedTime = Long.valueOf(defaultText);
                        couponInfoBuilder.setCouponLastIssuedTime(couponLastIssuedTime);
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "couponLastIssuedTime=" + defaultText + ", " + e.toString());
                    }
                    break;

                case 5223:
                    couponInfoBuilder.setCouponBoxUrl(defaultText);
                    break;

                case 5230:
                    freeticketInfo = freeticketInfoBuilder.build();
                    loginInfoDatabuilder.setFreeticketInfo(freeticketInfo);
                    freeticketInfoBuilder = null;
                    break;

                case 5231:
                    freeticketInfoBuilder.setComicFreeticketUsageEndDate(defaultText);
                    break;

                case 5232:
                    freeticketInfoBuilder.setNovelFreeticketUsageEndDate(defaultText);
                    break;

                default:
                    // Only tags not matched above reach the superclass, and only while the
                    // top-level builder is open.
                    super.onElementEnd(tag, defaultText, elementString);
                    break;
            }
        }
    }
}
