/*
 * Controller for the alert FXML: FXMLLoader injects the label, text and image view, and the caller
 * fills them through the setters and passes in the owning stage.
 */
package renrizo.view;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.text.Text;
import javafx.stage.Stage;

public class AlertFXMLPadraoController {
    
    @FXML
    private Label cabecalho;
    @FXML
    private Text texto;
    @FXML
    private ImageView imagemIcone;
    
    private Stage palco;
    
    /**
     * Initializes the controller class.
     */
    @FXML
    private void initialize() {  
        
    }

    /**
     * palco stays null until this is called, so fecharAlert throws NullPointerException if it runs
     * first.
     */
    public void setPalco(Stage palco){
        this.palco = palco;
    }
    
    public Label getCabecalho(){
        return cabecalho;
    }
    
    /**
     * The setters write straight into injected nodes, so they work only after FXMLLoader.load()
     * has populated these fields.
     */
    public void setCabecalho(String cabecalho){
        this.cabecalho.setText(cabecalho);
    }
    
    public Text getTexto(){
        return texto;
    }
    
    public void setTexto(String texto){
        this.texto.setText(texto);
    }
    
    public ImageView getImagemIcone(){
        return imagemIcone;
    }
    
    public void setImagemIcone(Image imagemIcone){
        this.imagemIcone.setImage(imagemIcone);
    }
    
    @FXML
    public void fecharAlert(){
        palco.close();
    }
}
