/*
 * Holds one replaceable StoryFields instance, initially a fresh empty one.
 */
package app.state

class StoryState {
    var state: StoryFields = StoryFields()
}
