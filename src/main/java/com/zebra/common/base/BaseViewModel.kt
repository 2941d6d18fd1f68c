/*
 * Empty ViewModel base that the type parameter of BaseVmActivity is bound to.
 */
package com.zebra.common.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel: ViewModel()
