/*
 * Tests, run on the JavaFX application thread, check three things: the start shows the main window
 * with three alerts over it, each alert kind shows its title, header, text and icon, and an
 * alert's button closes only that alert. The toolkit starts once before all tests, and every test
 * body runs through naThreadFX, which queues it on the FX thread and waits for it. After each test
 * every open window is hidden, so alertasDe, which scans all open windows for the stages a given
 * owner owns, finds only the current test's alerts.
 */
package renrizo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.ImageView;
import javafx.scene.text.Text;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The three jobs, run on the JavaFX thread: the start, showing each kind of alert, and closing an
 * alert with its button.
 */
class RenriZoTest {

    /**
     * A test step that may throw checked exceptions, so JUnit assertion errors and other failures
     * from inside the FX thread reach the caller of naThreadFX.
     */
    interface PassoFX {
        void executa() throws Exception;
    }

    @BeforeAll
    static void iniciaJavaFX() throws InterruptedException {
        // Without this the toolkit would exit once fechaJanelas hides the last window, and later
        // tests could not show anything.
        Platform.setImplicitExit(false);
        CountDownLatch pronto = new CountDownLatch(1);
        // Platform.startup may be called only once per JVM, which is why it lives in a BeforeAll
        // method; the latch opens when the toolkit runs the given callback.
        Platform.startup(pronto::countDown);
        assertTrue(pronto.await(10, TimeUnit.SECONDS));
    }

    @AfterEach
    void fechaJanelas() throws Exception {
        // The list is copied first because hiding a window removes it from Window.getWindows()
        // during the loop.
        naThreadFX(() -> new ArrayList<>(Window.getWindows()).forEach(Window::hide));
    }

    @Test
    void startMostraJanelaPrincipalEOsTresAlertasSobreEla() throws Exception {
        naThreadFX(() -> {
            Stage principal = new Stage();
            new RenriZo().start(principal);

            assertTrue(principal.isShowing());
            assertEquals("Hello World!", principal.getTitle());
            // Indexes 0 to 2 depend on alertasDe keeping the order in which the alerts were shown.
            List<Stage> alertas = alertasDe(principal);
            assertEquals(3, alertas.size());
            confere(alertas.get(0), principal, "BEATRIZ", "AAAAAAA", "LOVE U", "confirm.png");
            confere(alertas.get(1), principal, "CLARA", "BBBBBBB", "OI", "error.png");
            confere(alertas.get(2), principal, "OLA", "CCCCCC", "AAAA", "warning.png");
        });
    }

    @Test
    void cadaTipoDeAlertaMostraTituloCabecalhoTextoESeuIcone() throws Exception {
        naThreadFX(() -> {
            Stage dono = palcoMostrado();
            AlertaPadrao alerta = new AlertaPadrao();
            alerta.mostraAlertConfirmacao(dono, "Confirmar", "Salvar?", "O arquivo mudou.");
            alerta.mostraAlertErro(dono, "Erro", "Falhou", "Disco cheio.");
            alerta.mostraAlertWarning(dono, "Aviso", "Cuidado", "Sem rede.");

            List<Stage> alertas = alertasDe(dono);
            assertEquals(3, alertas.size());
            confere(alertas.get(0), dono, "Confirmar", "Salvar?", "O arquivo mudou.", "confirm.png");
            confere(alertas.get(1), dono, "Erro", "Falhou", "Disco cheio.", "error.png");
            confere(alertas.get(2), dono, "Aviso", "Cuidado", "Sem rede.", "warning.png");
        });
    }

    @Test
    void botaoFechaSoOSeuAlerta() throws Exception {
        naThreadFX(() -> {
            Stage dono = palcoMostrado();
            AlertaPadrao alerta = new AlertaPadrao();
            alerta.mostraAlertErro(dono, "Primeiro", "A", "a");
            alerta.mostraAlertWarning(dono, "Segundo", "B", "b");
            List<Stage> alertas = alertasDe(dono);

            ((Button) alertas.get(0).getScene().getRoot().lookup(".button")).fire();

            // Firing the first alert's button must hide that alert, while the second alert and the
            // owner stay open.
            assertFalse(alertas.get(0).isShowing());
            assertTrue(alertas.get(1).isShowing());
            assertTrue(dono.isShowing());
        });
    }

    private static Stage palcoMostrado() {
        Stage palco = new Stage();
        palco.show();
        return palco;
    }

    /** The stages owned by the given one, in the order they were shown. */
    private static List<Stage> alertasDe(Stage dono) {
        List<Stage> alertas = new ArrayList<>();
        for (Window janela : Window.getWindows()) {
            // Ownership is compared by identity, so stages owned by other windows, or by none, are
            // left out.
            if (janela instanceof Stage && ((Stage) janela).getOwner() == dono) {
                alertas.add((Stage) janela);
            }
        }
        return alertas;
    }

    private static void confere(Stage alerta, Stage dono, String titulo, String cabecalho, String texto, String icone) {
        assertTrue(alerta.isShowing());
        assertSame(dono, alerta.getOwner());
        assertEquals(Modality.WINDOW_MODAL, alerta.getModality());
        assertEquals(titulo, alerta.getTitle());
        Parent raiz = alerta.getScene().getRoot();
        assertEquals(cabecalho, ((Label) raiz.lookup("#cabecalho")).getText());
        assertEquals(texto, ((Text) raiz.lookup("#texto")).getText());
        // Only the file name at the end of the image URL is checked; the leading slash keeps a
        // name like "myerror.png" from matching "error.png".
        assertTrue(((ImageView) raiz.lookup("#imagemIcone")).getImage().getUrl().endsWith("/" + icone));
    }

    private static void naThreadFX(PassoFX passo) throws Exception {
        FutureTask<Void> tarefa = new FutureTask<>(() -> {
            passo.executa();
            return null;
        });
        Platform.runLater(tarefa);
        // A failed step comes back wrapped in an ExecutionException, and a stuck FX thread raises
        // a TimeoutException after 10 seconds; either one fails the test.
        tarefa.get(10, TimeUnit.SECONDS);
    }
}
