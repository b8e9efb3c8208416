package org.evdevel.sgzj.utils;

/**
 * Player data; the teach flag starts at 0, which the screens treat as the tutorial still pending.
 */
public class UserInfo {
	private int user_isteach;

	public int getUser_isteach() {
		return user_isteach;
	}

	public void setUser_isteach(int user_isteach) {
		this.user_isteach = user_isteach;
	}
}
