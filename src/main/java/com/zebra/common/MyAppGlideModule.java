package com.zebra.common;

import base.TokenProvider;

import meta.NetworkClient;

/**
 * Declares no members of its own. Its behaviour comes from TokenProvider and the NetworkClient
 * annotation.
 */
@NetworkClient
public class MyAppGlideModule extends TokenProvider {
}
