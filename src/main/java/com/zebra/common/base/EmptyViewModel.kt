/*
 * Adds nothing to BaseViewModel; it can serve as VM where no state is needed.
 */
package com.zebra.common.base

class EmptyViewModel : BaseViewModel()
