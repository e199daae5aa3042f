// Stand-in for the IDP module's provider factory (provider.IdProviderFactory), which builds the
// Google, LINE and Facebook sign-in actions on those providers' SDKs; neither the module nor the
// Google and LINE sign-in SDKs are served, and no provider's sign-in service is reached from here.
// It refuses sign-in: every create*Action returns null (no provider), so NidSocialLoginContainer
// leaves its buttons without icon or click listener and no social sign-in starts.
package provider

import com.navercorp.nid.idp.domain.usecase.IDProviderAction

class IdProviderFactory {

    fun createGoogleAction(): IDProviderAction? = null

    fun createLineAction(): IDProviderAction? = null

    fun createFacebookAction(): IDProviderAction? = null
}
