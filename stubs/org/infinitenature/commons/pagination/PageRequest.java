/*
 * Stand-in for the pagination library that no package registry serves: a small working
 * replacement holding only what this project calls.
 */
package org.infinitenature.commons.pagination;

/**
 * Asks for one page; page numbers start at 1.
 */
public class PageRequest
{
   private final int page;
   private final int pageSize;

   public PageRequest(int page, int pageSize)
   {
      this.page = page;
      this.pageSize = pageSize;
   }

   public int getPage()
   {
      return page;
   }

   public int getPageSize()
   {
      return pageSize;
   }
}
