/*
 * Opens a window-modal alert over a given owner stage, in three variants that differ only in their
 * icon. Each call loads the shared FXML layout into a new stage and shows it. It then pushes the
 * header, icon and body text into the loaded controller, and hands that controller the stage so it
 * can close itself.
 */
package renrizo;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Modality;
import javafx.stage.Stage;

import renrizo.view.AlertFXMLPadraoController;

public class AlertaPadrao {

    private AnchorPane janelaAlerta;

    public void mostraAlertConfirmacao(Stage palcoPrincipal, String titulo, String cabecalho, String texto) throws IOException {

        // Resolved relative to the renrizo package, so the image must be at
        // renrizo/resources/confirm.png on the classpath; if it is absent, getResource returns
        // null and toExternalForm throws NullPointerException before any window exists.
        Image icone = new Image(getClass().getResource("resources/confirm.png").toExternalForm());

        FXMLLoader loader = new FXMLLoader();
        loader.setLocation(AlertaPadrao.class.getResource("view/AlertFXMLPadrao.fxml"));

        Stage palcoAlerta = new Stage();
        // load() builds the node tree, creates the controller and injects its @FXML fields; a
        // missing or malformed FXML surfaces as this method's IOException.
        janelaAlerta = loader.load();
        Scene scene = new Scene(janelaAlerta);

        // Modality and owner must be set before the stage is first shown, or JavaFX throws
        // IllegalStateException; WINDOW_MODAL blocks input only to palcoPrincipal and its owners.
        palcoAlerta.initModality(Modality.WINDOW_MODAL);
        palcoAlerta.initOwner(palcoPrincipal);
        palcoAlerta.setTitle(titulo);
        palcoAlerta.setScene(scene);
        // show() does not wait for the user, so this method returns while the alert is still open.
        palcoAlerta.show();

        AlertFXMLPadraoController controller = loader.getController();
        controller.setCabecalho(cabecalho);
        controller.setImagemIcone(icone);
        controller.setTexto(texto);

        // Gives the controller's close handler its stage.
        controller.setPalco(palcoAlerta);

    }

    public void mostraAlertErro(Stage palcoPrincipal, String titulo, String cabecalho, String texto) throws IOException {
        
        // Same flow as mostraAlertConfirmacao, with renrizo/resources/error.png as the icon.
        Image icone = new Image(getClass().getResource("resources/error.png").toExternalForm());
        
        FXMLLoader loader = new FXMLLoader();
        loader.setLocation(AlertaPadrao.class.getResource("view/AlertFXMLPadrao.fxml"));

        Stage palcoAlerta = new Stage();
        janelaAlerta = loader.load();
        Scene scene = new Scene(janelaAlerta);

        palcoAlerta.initModality(Modality.WINDOW_MODAL);
        palcoAlerta.initOwner(palcoPrincipal);
        palcoAlerta.setTitle(titulo);
        palcoAlerta.setScene(scene);
        palcoAlerta.show();

        AlertFXMLPadraoController controller = loader.getController();
        controller.setCabecalho(cabecalho);
        controller.setImagemIcone(icone);
        controller.setTexto(texto);

        controller.setPalco(palcoAlerta);


    }

    public void mostraAlertWarning(Stage palcoPrincipal, String titulo, String cabecalho, String texto) throws IOException {
        
        // Same flow again, with renrizo/resources/warning.png as the icon.
        Image icone = new Image(getClass().getResource("resources/warning.png").toExternalForm());
        
        FXMLLoader loader = new FXMLLoader();
        loader.setLocation(AlertaPadrao.class.getResource("view/AlertFXMLPadrao.fxml"));

        Stage palcoAlerta = new Stage();
        janelaAlerta = loader.load();
        Scene scene = new Scene(janelaAlerta);

        palcoAlerta.initModality(Modality.WINDOW_MODAL);
        palcoAlerta.initOwner(palcoPrincipal);
        palcoAlerta.setTitle(titulo);
        palcoAlerta.setScene(scene);
        palcoAlerta.show();

        AlertFXMLPadraoController controller = loader.getController();
        controller.setCabecalho(cabecalho);
        controller.setImagemIcone(icone);
        controller.setTexto(texto);

        controller.setPalco(palcoAlerta);
    }
}
