/*
 * One phrase row shown in a lesson list. The constructor keeps text, translation, categoryId and
 * transcription and drops the rest. Every item starts unselected.
 */
package phrase.model;

public class PhraseItem {

    public String text;
    public String translation;
    public int categoryId;
    public String transcription;
    public boolean selected;

    public PhraseItem(int id, String text, String translation, String extra, int extra2, int extra3, int extra4, int categoryId, String transcription, String extra5, int extra6, String extra7) {
        this.text = text;
        this.translation = translation;
        this.categoryId = categoryId;
        this.transcription = transcription;
        this.selected = false;
    }

}
