/*
 * Subclass of UserProfile that adds no members of its own.
 */
package com.zebra.profile.model;

import com.zebra.common.model.UserProfile;

public class EditableProfile extends UserProfile {
}
