/*
 * Declares no members, so it behaves exactly like WrapperActivity under its own class name.
 */
package com.zebra.biz_common.activity;

public class TranslucentWrapperActivity extends WrapperActivity{
}
