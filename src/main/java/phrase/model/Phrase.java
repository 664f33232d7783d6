/*
 * Home-screen lesson entry; the constructor keeps only id and text and drops its other arguments.
 */
package phrase.model;

public class Phrase {
    public int id;
    public String text;
    
    public Phrase(int id, String text, String mnemonic1, String mnemonic2, int implicationId, String explanation) {
        this.id = id;
        this.text = text;
    }
}
