/*
 * Holds twenty placeholder nicknames in a ViewModel, so they persist across configuration changes,
 * and picks one at random on request.
 */
package com.zebra.login.info_complete;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Random;

public class CompleteInfoModel extends ViewModel {
  public final ArrayList<String> nicknames = new ArrayList<>();
  public final Random random = new Random();

  public CompleteInfoModel() {
    for (int i = 0; i < 20; i++)
      nicknames.add("nick demo " + i);
  }

  public String randomNickname() {
    // nextInt(size) gives an index from 0 to size minus one; with twenty entries, 0 to 19. An
    // empty list would make nextInt throw.
    return nicknames.get(random.nextInt(nicknames.size()));
  }
}
