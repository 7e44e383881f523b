/*
 * Lets code in datastore refer to the localsearch history store by the same name.
 */
package datastore

typealias LocalSearchDataStore = localsearch.LocalSearchDataStore
