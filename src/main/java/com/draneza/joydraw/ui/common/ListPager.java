package com.draneza.joydraw.ui.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns successive pages of pageSize items, continuing from the list's start after the end.
 */
public class ListPager {
	int pageSize;
	int offset;
	private List list;

	public ListPager(List list, int pageSize) {
		this.list = list;
		this.pageSize = pageSize;
	}

	public List nextPage() {
		int len = this.list.size();
		List page = null;
		//it's an empty list, previous page & next page would be the same list
		if ( len == 0 ) {
			// An empty list is returned itself on every call.
			page = list;
		}
		else {
			int start = offset;
			int end = offset+pageSize;
			if ( start >= len ) {
				start = start - len;
				end = end - len;
				if ( len >= pageSize )//on special condition, paging does not work 
					page = list.subList(start, Math.min(list.size(), end));
			}
			else {
				if ( end >= len ) {
					// E.g. 5 items, page size 3, offset 3: items 3,4 then 0 from the start, and
					// offset becomes 1.
					int remainder = pageSize - (len - start);
					// subList results are views backed by the list, not copies.
					page = list.subList(start, len);
					if ( len >= pageSize ) {
						// wrap around to the start of the list
						List previous = new ArrayList(page);
					    previous.addAll(list.subList(0, Math.min(len, remainder)));
					    page = previous;
					}
				}
				else 
					page = list.subList(start, end);
			}
			offset = offset+pageSize;
			if ( offset >= len ) {
				offset = offset % len;
			}
		}

		return page;
	}
	
	
}
