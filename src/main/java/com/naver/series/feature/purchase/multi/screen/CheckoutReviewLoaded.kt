/*
 * Renders the loaded checkout review for buying or renting several volumes at once: a title and
 * summary, the price breakdown, how tickets and cookies pay for it, a download-after-purchase
 * checkbox, usage notes and a bottom action button. CheckoutReviewLoaded builds the screen from
 * PriceDetail, PaymentMethodDetail and DiscountDetail, which all read one CheckoutReviewProperties
 * built by toCheckoutReviewProperties from a CheckoutReviewUiState.Success. The button either
 * calls confirmCheckout with the checkbox state or, when cookies fall short, opens the cookie
 * charge screen. The result of that screen triggers reload and, on RESULT_OK, confirmCheckout. The
 * caller owns the checkbox state, which the toggle row, the button and the result handler all
 * share.
 */
package com.naver.series.feature.purchase.multi.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.SeriesCheckBox
import com.naver.series.common.ui.compose.component.SeriesCheckBoxState
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonBottomBar
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.extension.toAnnotatedString
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.cookie.UsableAndRequiredCookie
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.download.MultiPurchaseType
import com.naver.series.domain.model.purchase.MultiPurchaseDiscountDetail
import com.naver.series.extension.android.bulletText
import com.naver.series.extension.android.toSpanned
import com.naver.series.feature.purchase.multi.R
import com.naver.series.feature.purchase.multi.component.list.MultiPurchaseCtaButton
import com.naver.series.feature.purchase.multi.model.CheckoutReviewUiState
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator

/**
 * Main body of the loaded state. The scrolling column and the bottom bar sit in one Box, so the
 * bar overlays the content. The checkbox state is read only when the purchase is confirmed,
 * whether from the button or from the charge screen's result, so the value at that moment is what
 * gets submitted.
 */
internal @Composable
fun CheckoutReviewLoaded(
    properties: CheckoutReviewProperties,
    downloadAfterPurchaseCheck: SeriesCheckBoxState
) {
    val color = LocalSeriesColor.current
    val scrollState = rememberScrollState()
    val logger = LocalClientLogger.current
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    // The launcher has to be registered during composition; it cannot be created inside the click
    // lambda. Each result it receives goes to handleActivityResult with the same properties and
    // checkbox state.
    val cookieChargeLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            handleActivityResult(properties, downloadAfterPurchaseCheck, it)
        }
    )
    Box(
        modifier = SeriesLargeScreenDefaults.itemModifier()
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Horizontal padding is 16dp on narrow screens and 24dp at or above sw600dp. Scrolling
        // applies only to this column, so the bottom bar stays fixed.
        Column(
            modifier = Modifier
                .padding(horizontal = getBySW600dp(general = 16.dp, overSW600dp = 24.dp))
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(20.dp))
            SeriesText(
                text = properties.contentsTitle,
                appearance = SeriesTextAppearance.H4,
                weight = FontWeight.Bold
            )
            Spacer(Modifier.height(7.dp))
            // The rental-days suffix appears only for a rental with a positive day count. For
            // example, isBuying=false with lendRightDayCount=7 formats the string with 7. For a
            // purchase, or a count of 0, the value is null and the suffix becomes an empty string
            // below. The count is converted to Int for the format argument.
            val lendDayString = properties.lendRightDayCount.takeIf {
                !properties.isBuying && it > 0
            }?.let {
                stringResource(R.string.lend_multi_right_days, it.toInt())
            }
            // The summary line joins three parts: the volume count with its unit, then the buy or
            // lend word, then the optional rental-days suffix.
            SeriesText(
                text = stringResource(
                    R.string.multi_purchase_purchase_title,
                    properties.volumeAmount,
                    properties.volumeUnitName
                ) + stringResource(
                    if (properties.isBuying) R.string.buy else R.string.lend
                ) + (lendDayString ?: ""),
                appearance = SeriesTextAppearance.BODY2
            )
            Spacer(Modifier.height(28.dp))
            PriceDetail(properties = properties)
            Spacer(modifier = Modifier.height(20.dp))
            PaymentMethodDetail(properties = properties)
            Spacer(modifier = Modifier.height(20.dp))
            // The whole row is clickable, so tapping the label toggles the checkbox just as
            // tapping the box does.
            Row(
                modifier = Modifier
                    .clickable {
                        toggleDownloadCheck(downloadAfterPurchaseCheck, logger)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 28dp box centres the checkbox, so the row's text lines up the same way
                // whatever size the checkbox draws at.
                Box(
                    modifier = Modifier.size(28.dp),
                    contentAlignment = Alignment.Center
                ) {
                    SeriesCheckBox(state = downloadAfterPurchaseCheck)
                }
                SeriesText(
                    text = stringResource(R.string.multi_purchase_download_after_purchase),
                    appearance = SeriesTextAppearance.BODY4
                )
            }
            Spacer(Modifier.height(20.dp))

            SeriesText(
                text = stringResource(R.string.multi_purchase_accept),
                appearance = SeriesTextAppearance.BODY4,
                weight = FontWeight.Bold
            )
            Spacer(Modifier.height(10.dp))
            // The due-date notice has one wording for NOVEL and another for every other service
            // type. It is only used for paid multi-purchases, further below.
            val dueDateGuideString = stringResource(
                if (properties.serviceType == ServiceType.NOVEL) R.string.multi_purchase_due_date_guide_novel else R.string.multi_purchase_due_date_guide_comic
            )
            // The note list is chosen by purchase type, and the when covers both FOR_PAID and
            // FOR_FREE. It is copied to a mutable list so the due-date notice can be inserted.
            val multiPurchaseInfo = when (properties.multiPurchaseType) {
                MultiPurchaseType.FOR_PAID ->
                    stringArrayResource(R.array.paid_multi_purchase_usage_information)
                MultiPurchaseType.FOR_FREE ->
                    stringArrayResource(R.array.free_multi_purchase_usage_information)
            }.toMutableList()
            if (properties.multiPurchaseType == MultiPurchaseType.FOR_PAID) {
                // The notice goes in at index 5, so the paid notes array must hold at least five
                // entries, or add throws IndexOutOfBoundsException. With six entries, for example,
                // the notice becomes the sixth of seven bullets.
                multiPurchaseInfo.add(5, dueDateGuideString)
            }
            // Each note is turned into spanned text and then into an AnnotatedString, so the
            // resources can carry inline styling. The bullets are built from the resulting list.
            val multiPurchaseInfoSpanned =
                multiPurchaseInfo.map { it.toSpanned().toAnnotatedString() }
            // maxLines is Int.MAX_VALUE so the notes are never cut off, however long they are.
            SeriesText(
                text = multiPurchaseInfoSpanned.bulletText(0.dp),
                color = color.t03,
                maxLines = Int.MAX_VALUE,
                appearance = SeriesTextAppearance.CAPTION1
            )
            // The 80dp tail keeps the last notes scrollable clear of the bottom bar, which
            // overlays the column.
            Spacer(Modifier.height(80.dp))
        }
        // The label and the click action use the same test, deficientCookieAmount > 0, so they
        // stay in step. Change both together.
        val buttonText = if (properties.deficientCookieAmount > 0) {
            stringResource(R.string.multi_purchase_button_text_not_enough)
        } else {
            stringResource(R.string.multi_purchase_button_text)
        }
        // The bar is aligned to the bottom of the Box and drawn after the column, so it stays on
        // top of the scrolled content.
        SeriesButtonBottomBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(color = color.b09)
        ) {
            // The button is always enabled. When cookies are short, it sends the user to the
            // charge screen instead of checking out.
            MultiPurchaseCtaButton(
                label = AnnotatedString(buttonText),
                enabled = true,
                highlight = true,
                onClick = {
                    logger.onClick(areaName = "PURCHASE", elementName = "ITEM")
                    if (properties.deficientCookieAmount > 0) {
                        // The intent carries the contents number and the usable, needed and
                        // deficient counts. The launcher's result then comes back through
                        // handleActivityResult.
                        cookieChargeLauncher.launch(
                            getCookieChargeIntent(context, navigator, properties)
                        )
                    } else {
                        // Enough cookies: checkout goes ahead at once with the current checkbox
                        // value.
                        properties.confirmCheckout(downloadAfterPurchaseCheck.isChecked)
                    }
                }
            )
        }
    }
}

/**
 * Runs for every result from the charge screen. reload is called for any result code, cancel
 * included. confirmCheckout is called after it, and only when the result is RESULT_OK, using the
 * checkbox value at that moment.
 */
private fun handleActivityResult(
    properties: CheckoutReviewProperties,
    downloadAfterPurchaseCheck: SeriesCheckBoxState,
    result: ActivityResult
) {
    properties.reload()
    if (result.resultCode == Activity.RESULT_OK) {
        properties.confirmCheckout(downloadAfterPurchaseCheck.isChecked)
    }
}

/**
 * Flips the shared checkbox state and logs a DOWNLOAD_NOW click. The click is logged both when the
 * box is checked and when it is unchecked.
 */
private fun toggleDownloadCheck(
    downloadAfterPurchaseCheck: SeriesCheckBoxState,
    logger: ClientLogger
) {
    downloadAfterPurchaseCheck.isChecked = !downloadAfterPurchaseCheck.isChecked
    logger.onClick(
        null,
        "DOWNLOAD_NOW",
        "ITEM",
        null
    )
}

internal @Composable
/**
 * One row per discount tier. It shows the volume count and discount count from the string
 * resource, a sale icon with the use count, and, aligned right, that tier's total discount. Each
 * null field counts as 0. For example, discountPassCount 2 with useCount 3 shows 6, and a null in
 * either field shows 0.
 */
fun DiscountDetail(discountPlan: MultiPurchaseDiscountDetail, volumeUnitName: String) {
    val color = LocalSeriesColor.current
    Row(
        modifier = Modifier
            .padding(
                horizontal = 16.dp
            ).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SeriesText(
            text = stringResource(
                R.string.multi_purchase_discount_list_item,
                discountPlan.purchaseVolumeCount ?: 0,
                volumeUnitName,
                discountPlan.discountPassCount ?: 0
            ),
            color = color.t03,
            appearance = SeriesTextAppearance.BODY4
        )
        Spacer(Modifier.width(4.dp))
        SeriesImage(
            modifier = Modifier.wrapContentSize(),
            painter = painterResource(R.drawable.ic_sale_xx8),
            colorFilter = ColorFilter.tint(color.t03)
        )
        Spacer(Modifier.width(4.dp))
        SeriesText(
            text = (discountPlan.useCount ?: 0).toString(),
            color = color.t03,
            appearance = SeriesTextAppearance.BODY4
        )
        // The weighted spacer takes up the free width, pushing the total to the right edge of the
        // row. The other label-and-amount rows in this file use the same pattern.
        Spacer(modifier = Modifier.weight(1f))
        SeriesText(
            text = stringResource(
                R.string.multi_purchase_cookie_prix_info_discount_unit,
                (
                    discountPlan.discountPassCount ?: 0
                    ) * (discountPlan.useCount ?: 0)
            ),
            color = color.t03,
            appearance = SeriesTextAppearance.BODY4
        )
    }
}

internal @Composable
/**
 * Shows how the needed amount is split. The ticket row appears only when useTicketAmount > 0, and
 * its label depends on whether this is a purchase or a rental. The cookie row always shows, even
 * at 0. A divider and the shortfall in the t16 colour appear only when deficientCookieAmount > 0.
 */
fun PaymentMethodDetail(properties: CheckoutReviewProperties) {
    val color = LocalSeriesColor.current
    val shape = RoundedCornerShape(4.dp)
    SeriesHeader(
        state = SeriesHeaderState(
            leading = SeriesHeaderLeading.Default(
                text = stringResource(R.string.multi_purchase_cookie_currency)
            )
        ),
        contentPadding = PaddingValues(0.dp)
    )
    // The Surface is both clipped and shaped with the same 4dp corners, so the content inside is
    // cut to the rounded outline.
    Surface(
        modifier = Modifier.clip(shape),
        shape = shape
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no tickets in use, the ticket row is left out completely rather than shown as
            // zero.
            if (properties.useTicketAmount > 0) {
                val first = stringResource(
                    id = if (properties.isBuying) {
                        R.string.multi_purchase_having_ticket
                    } else {
                        R.string.multi_purchase_lending_ticket
                    }
                )
                val second = stringResource(
                    R.string.ticket_unit,
                    properties.useTicketAmount
                )
                PriceByPaymentMethod(first, second)
            }
            // The cookie row has no condition, so a purchase paid fully by tickets still shows a
            // cookie line with its amount of zero.
            val first = stringResource(R.string.multi_purchase_cookie)
            val second = stringResource(
                R.string.multi_purchase_currency_cookie_unit,
                properties.useCookieAmount
            )
            PriceByPaymentMethod(first, second)
            Spacer(modifier = Modifier.height(10.dp))
            // This block appears under the same condition that changes the button label and opens
            // the charge screen in CheckoutReviewLoaded.
            if (properties.deficientCookieAmount > 0) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 0.5.dp,
                    color = color.l02
                )
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    SeriesText(
                        text = stringResource(
                            R.string.multi_purchase_deficient_cookie
                        ),
                        color = color.t16,
                        appearance = SeriesTextAppearance.BODY4,
                        weight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    SeriesText(
                        text = stringResource(
                            R.string.multi_purchase_currency_cookie_unit,
                            properties.deficientCookieAmount
                        ),
                        color = color.t16,
                        appearance = SeriesTextAppearance.BODY4,
                        weight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

internal @Composable
/**
 * One label-and-amount row for the payment box. A weighted spacer pushes the amount to the right
 * edge, whatever the label's length.
 */
fun PriceByPaymentMethod(paymentMethod: String, amount: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 7.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        SeriesText(
            text = paymentMethod,
            appearance = SeriesTextAppearance.BODY4
        )
        Spacer(modifier = Modifier.weight(1f))
        SeriesText(
            text = amount,
            appearance = SeriesTextAppearance.BODY4
        )
    }
}

internal @Composable
/**
 * Price box. When discountAmount > 0, it shows the original price, a divider, the total discount
 * in the t16 colour, one DiscountDetail row per discount tier and a closing divider. The bold
 * total of neededPriceAmount always shows. Without a discount, only that total row appears.
 */
fun PriceDetail(properties: CheckoutReviewProperties) {
    SeriesHeader(
        state = SeriesHeaderState(
            leading = SeriesHeaderLeading.Default(
                text = stringResource(R.string.multi_purchase_cookie_prix_info)
            )
        ),
        contentPadding = PaddingValues(0.dp)
    )
    val color = LocalSeriesColor.current
    val shape = RoundedCornerShape(4.dp)
    Surface(
        modifier = Modifier.clip(shape),
        shape = shape
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (properties.discountAmount > 0) {
                Row(
                    modifier = Modifier.padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    SeriesText(
                        text = stringResource(
                            R.string.multi_purchase_cookie_prix_info_contents
                        ),
                        appearance = SeriesTextAppearance.BODY4
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    SeriesText(
                        text = stringResource(
                            R.string.multi_purchase_cookie_prix_info_unit,
                            properties.originalPriceAmount
                        ),
                        appearance = SeriesTextAppearance.BODY4
                    )
                }
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 0.5.dp,
                    color = color.l02
                )
                Spacer(Modifier.height(18.dp))
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    SeriesText(
                        text = stringResource(
                            R.string.multi_purchase_cookie_prix_info_discount
                        ),
                        color = color.t16,
                        appearance = SeriesTextAppearance.BODY4,
                        weight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    SeriesText(
                        text = stringResource(
                            R.string.multi_purchase_cookie_prix_info_discount_unit,
                            properties.discountAmount
                        ),
                        color = color.t16,
                        appearance = SeriesTextAppearance.BODY4,
                        weight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.height(13.dp))
                // There is 8dp between tier rows but none before the first, so the 13dp gap above
                // stays exact. An empty list renders no rows, but the surrounding spacers and
                // divider still appear.
                properties.discountDetails.forEachIndexed { index, discountDetail ->
                    if (index != 0) {
                        Spacer(Modifier.height(8.dp))
                    }
                    DiscountDetail(discountDetail, properties.volumeUnitName)
                }
                Spacer(Modifier.height(16.dp))
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 0.5.dp,
                    color = color.l02
                )
            }
            // The total row sits outside the discount condition, so it is the only row when there
            // is no discount.
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                SeriesText(
                    text = stringResource(R.string.multi_purchase_cookie_prix_info_total),
                    appearance = SeriesTextAppearance.BODY4,
                    weight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.weight(1f))
                SeriesText(
                    text = stringResource(
                        R.string.multi_purchase_cookie_prix_info_unit,
                        properties.neededPriceAmount
                    ),
                    appearance = SeriesTextAppearance.BODY4,
                    weight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Builds the charge intent. The usable count is the cookies to use minus the shortfall. For
 * example, useCookieAmount 30 and deficientCookieAmount 12 give usable 18, need 30 and deficient
 * 12. The extra keys are plain strings, so renaming one here changes what the receiving screen is
 * given.
 */
private fun getCookieChargeIntent(context: Context, navigator: Navigator, properties: CheckoutReviewProperties): Intent {
    val cookie = UsableAndRequiredCookie(
        usablePassCount = properties.useCookieAmount - properties.deficientCookieAmount,
        needPassCount = properties.useCookieAmount,
        deficientPassCount = properties.deficientCookieAmount
    )
    return navigator
        .getIntent(
            context,
            IntentProvider.UniqueName.COOKIE_CHARGE
        )
        .putExtra("contentsNo", properties.contentsNo)
        .putExtra("TICKET_CHARGE_VALIDATE_RESULT", cookie)
}

/**
 * Flattens the success state into the properties the composables read, renaming the validation
 * fields. purchasePassCount becomes originalPriceAmount, discountPassCount becomes discountAmount,
 * needPassCount becomes neededPriceAmount, useTicketCount becomes useTicketAmount, usePassCount
 * becomes useCookieAmount, and deficientCount becomes deficientCookieAmount. The two callbacks are
 * stored as given and called from the button and the activity-result handler.
 */
internal fun CheckoutReviewUiState.Success.toCheckoutReviewProperties(
    confirmCheckout: (Boolean) -> Unit,
    reload: () -> Unit
): CheckoutReviewProperties {
    return CheckoutReviewProperties(
        contentsNo = this.contentsNo,
        purchaseToken = this.validationResult.multiPurchaseVerifyToken,
        contentsTitle = this.validationResult.contentsTitle,
        volumeAmount = this.validationResult.volumeCount,
        volumeUnitName = this.validationResult.volumeUnitName,
        isBuying = this.isBuying,
        lendRightDayCount = this.validationResult.lendRightDayCount,
        originalPriceAmount = this.validationResult.purchasePassCount,
        discountAmount = this.validationResult.discountPassCount,
        neededPriceAmount = this.validationResult.needPassCount,
        useTicketAmount = this.validationResult.useTicketCount,
        useCookieAmount = this.validationResult.usePassCount,
        deficientCookieAmount = this.validationResult.deficientCount,
        multiPurchaseType = this.multiPurchaseType,
        discountDetails = this.validationResult.discountDetails,
        serviceType = this.serviceType,
        confirmCheckout = confirmCheckout,
        reload = reload
    )
}
