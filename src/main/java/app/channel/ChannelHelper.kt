package app.channel

import com.zebra.biz_common.network.IInfoConfig
import com.zebra.common.system.ConfigManager
import com.sankuai.waimai.router.Router

object ChannelHelper {
	/**
	 * Always true for the lingyu channel. Otherwise it is true only while forceLingyuDomain is
	 * off.
	 */
	fun shouldUseLingyuPolicy(): Boolean {
		if(isLingyuChannel()){
			return true
		}
		// simply: if we are not lingyu channel, and we are not forcing lingyu domain, we should use lingyu app policy
		return !isLingyuChannel() && !ConfigManager.forceAlternateDomain
	}

	fun shouldUseChannelPolicy(): Boolean = shouldUseLingyuPolicy()

	fun isLingyuChannel(): Boolean {
		return isLingyu
	}

	/** The alternate (lingyu) flavor of the app. */
	fun isAlternateFlavor(): Boolean = isLingyuChannel()

	/** The secondary (lingyu) channel, whose phone login shows its own code box. */
	fun isSecondaryChannel(): Boolean = isLingyuChannel()

	fun isAltChannel(): Boolean = isLingyuChannel()

	fun isAlternateChannel(): Boolean = isLingyuChannel()

	fun isMainChannel(): Boolean = !isLingyuChannel()

	/** The main channel's own home list styling: single-column lists, brand item style, hello banner. */
	fun isBrandChannel(): Boolean = isMainChannel()

	fun isSingleColumnMode(): Boolean = isMainChannel()

	fun isSingleColumnChannel(): Boolean = isMainChannel()

	fun isHelloBannerEnabled(): Boolean = isMainChannel()


	/** The alternate flavor's accent (pink) colors. */
	fun isAccentChannel(): Boolean = isLingyuChannel()

	/** The alternate flavor's own styling (title scale and colors, status bar, call screen). */
	fun isSpecialChannel(): Boolean = isLingyuChannel()

	/** Gender as an icon on the main channel; the alternate flavor writes it as a text label. */
	fun showGenderIcon(): Boolean = isMainChannel()

	/** The guide sheet to verification is the lingyu app's (the channel this app runs as); others get a dialog. */
	fun isVerifyGuideEnabled(): Boolean = isLingyuChannel()

	/** The main channel, under the name the moment screens use (FAB, publish tip). */
	fun isPrimaryChannel(): Boolean = isMainChannel()

	/** The main channel keeps the moment detail menu (report, delete). */
	fun isEnabled(): Boolean = isMainChannel()

	/** The lingyu variant of the moment cards (gender badge, short view count, "喜欢"). */
	fun isTargetChannel(): Boolean = isLingyuChannel()

	fun isVariantChannel(): Boolean = isLingyuChannel()

	fun isCustomChannel(): Boolean = isLingyuChannel()

	/**
	 * Read once and cached, so later channel changes are not seen.
	 */
	val isLingyu: Boolean by lazy {
		(Router.getService(IInfoConfig::class.java) as IInfoConfig).packageChannel == "lingyu"
	}

	fun getPackageChannel(): String = (Router.getService(IInfoConfig::class.java) as IInfoConfig).packageChannel

	/**
	 * A null or empty id is treated the same as the literal "lingyu".
	 */
	fun isEmptyOrLingyu(oaid: String?): Boolean {
		return if(oaid == null || oaid.isEmpty()) {
			true
		} else {
			oaid == "lingyu"
		}
	}

	/** Retention offers after a failed or abandoned recharge: main package only. */
	fun isRetainDialogEnabled(): Boolean = isMainChannel()

	/** Promotion icons on recharge products: main package only. */
	fun isPromotionEnabled(): Boolean = isMainChannel()

	/** The grid recharge page (NewRechargeAdapter): main package only. */
	fun isNewRechargeStyle(): Boolean = isMainChannel()

	/** Exchange options grey out when disabled: main package only. */
	fun useEnabledStyle(): Boolean = isMainChannel()

	/** The pink link colour in chat cards: the alternate package. */
	fun isPinkTheme(): Boolean = isLingyuChannel()

	/** The chat page's location-permission tip: main package only. */
	fun isLocationTipEnabled(): Boolean = isMainChannel()

}
