/*
 * Holds one listed user: a fixed uid plus a changeable portrait URL and nickname.
 */
package com.teldafen.mobile.yyanchor.component.management

class UserItem(val uid: Long, var iconUrl: String?, var nick: String?)
