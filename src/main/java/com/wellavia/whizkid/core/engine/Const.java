/*
 * Asset file names for the unlock animation and scene sprites, kept as constants so loading and
 * config code can compare against one shared spelling.
 */
package com.wellavia.whizkid.core.engine;

public final class Const {
	public static final String ANIM_UNLOCK = "anim_unlock.png";
	public static final String SP_LOCK = "sp_lock.png";
	public static final String SP_QUESTION_BG = "sp_question_bg.jpg";
	public static final String SP_BEE = "sp_bee.png";
	public static final String SP_NUMB = "sp_numb.png";
	public static final String SP_YES = "sp_yes.png";
	public static final String SP_NO = "sp_no.png";
	/**
	 * CfgScene matches sprite filenames against this value to pull the question sprite out of its
	 * ordinary sprite list.
	 */
	public static final String SP_QUESTION = "sp_quest.png";
}
