/*
 * Load mode value for BaseGame.push; it has a single constant.
 */
package org.evdevel.sgzj.enums;

public enum LoadType {
	DISS_LOAD
}
