/*
 * Two-value setting that chooses between the catalog and the schema term.
 */
package com.rendarix.mortiscore.mariadb.jdbc.util.constants;

public enum CatalogTerm {
  UseCatalog,
  UseSchema
}
