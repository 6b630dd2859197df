/* Stand-in for the NetEase IM UIKit (not served by any registry): one row of a contact list (a contact, a message hit, a label). */
package com.netease.nim.uikit.business.contact.core.item;

public abstract class AbsContactItem {
}
